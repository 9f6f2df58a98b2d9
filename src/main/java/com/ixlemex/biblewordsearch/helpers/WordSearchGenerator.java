package com.ixlemex.biblewordsearch.helpers;

import com.ixlemex.biblewordsearch.c.Difficulty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Makes a board from a word list, in the form that GameActivity.startGame reads:
 * "columns,rows,id,ROW1,...,ROWn,WORD1,...". Words are placed along the directions that the level
 * allows (harder levels add diagonals and backwards words, and place more words); the free cells
 * get random letters A-Z.
 */
public class WordSearchGenerator {
    /** Column and row steps: right, down, down-right, up-right, then their reverses. */
    private static final int[][] DIRECTIONS = {
            {1, 0}, {0, 1}, {1, 1}, {1, -1}, {-1, 0}, {0, -1}, {-1, -1}, {-1, 1}};
    /**
     * Random starts tried for each word before it is dropped.
     */
    private static final int PLACEMENT_TRIES = 200;

    private static WordSearchGenerator instance;
    private final Random random = new Random();

    public static WordSearchGenerator getInstance() {
        if (instance == null) {
            instance = new WordSearchGenerator();
        }
        return instance;
    }

    /**
     * Candidates are trimmed, upper-cased, deduplicated and shuffled, then placed until wordCount
     * fit or they run out. Fewer words may be placed. The third board field is the difficulty
     * name, such as "EASY".
     */
    public String generateFromList(ArrayList<String> words, Difficulty difficulty, int columns, int rows) {
        int directionCount;
        int wordCount;
        // directionCount takes the first entries of DIRECTIONS: 2 is right and down, 4 adds the
        // two forward diagonals, 8 adds the reverses. Any other level gets all 8 directions and 14
        // words.
        switch (difficulty) {
            case KIDS:
                directionCount = 2;
                wordCount = 4;
                break;
            case EASY:
                directionCount = 2;
                wordCount = 6;
                break;
            case NORMAL:
                directionCount = 4;
                wordCount = 8;
                break;
            case HARD:
                directionCount = 8;
                wordCount = 10;
                break;
            default:
                directionCount = 8;
                wordCount = 14;
                break;
        }

        // Only plain A-Z words fit the grid (and keep the commas of the board format apart).
        List<String> candidates = new ArrayList<>();
        for (String word : words) {
            String upper = word.trim().toUpperCase();
            // Only the longer side limits length. A word that fits no allowed direction just fails
            // its tries in place and is left out.
            if (upper.matches("[A-Z]+") && upper.length() <= Math.max(columns, rows)
                    && !candidates.contains(upper)) {
                candidates.add(upper);
            }
        }
        // Shuffled so that each board draws a different set from a long list.
        Collections.shuffle(candidates, random);

        // A char of 0 marks a free cell. The grid is indexed by row, then column.
        char[][] grid = new char[rows][columns];
        List<String> placed = new ArrayList<>();
        for (int i = 0; i < candidates.size() && placed.size() < wordCount; i++) {
            if (place(grid, candidates.get(i), directionCount)) {
                placed.add(candidates.get(i));
            }
        }

        StringBuilder board = new StringBuilder();
        board.append(columns).append(',').append(rows).append(',').append(difficulty.name());
        for (char[] row : grid) {
            board.append(',');
            for (int col = 0; col < columns; col++) {
                // Filler letters are drawn only here, after all placing, so they never block a
                // word.
                board.append(row[col] != 0 ? row[col] : (char) ('A' + random.nextInt(26)));
            }
        }
        for (String word : placed) {
            board.append(',').append(word);
        }
        return board.toString();
    }

    /** Tries random starts and directions; a cell may be shared only by the same letter. */
    private boolean place(char[][] grid, String word, int directionCount) {
        int rows = grid.length;
        // Needs at least one row and one column, since grid[0] and nextInt fail otherwise.
        int columns = grid[0].length;
        for (int attempt = 0; attempt < PLACEMENT_TRIES; attempt++) {
            // Picks only among the first directionCount entries, so KIDS and EASY never go
            // diagonal or backwards.
            int[] step = DIRECTIONS[random.nextInt(directionCount)];
            int col = random.nextInt(columns);
            int row = random.nextInt(rows);
            // The end cell is checked first. For example, a 4-letter word going up-right from
            // column 2, row 1 ends at row -2 and is skipped.
            int endCol = col + step[0] * (word.length() - 1);
            int endRow = row + step[1] * (word.length() - 1);
            if (endCol < 0 || endCol >= columns || endRow < 0 || endRow >= rows) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < word.length() && fits; i++) {
                char cell = grid[row + step[1] * i][col + step[0] * i];
                fits = cell == 0 || cell == word.charAt(i);
            }
            if (fits) {
                // Written only once the whole word fits, so a failed try leaves the grid
                // untouched.
                for (int i = 0; i < word.length(); i++) {
                    grid[row + step[1] * i][col + step[0] * i] = word.charAt(i);
                }
                return true;
            }
        }
        return false;
    }
}
