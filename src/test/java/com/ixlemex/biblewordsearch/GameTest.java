/*
 * Drives the app in Robolectric as a player would. storeWordList puts the server's word file into
 * "words" before each test. playLevel reaches a board by clicking through the menu and the level
 * screen, building each activity from the intent the previous one started. locate, touch and drag
 * turn a word on the board into touches on GameCanvas. Results are read from
 * GameActivity.gameState, WSAppController's word lists, the "saved_game" and "leaderboard"
 * preferences, the Appodeal show-request count, and the shadows of the sound pool and the music
 * player.
 */
package com.ixlemex.biblewordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.ixlemex.biblewordsearch.activities.CompleteActivity;
import com.ixlemex.biblewordsearch.activities.DifficultySelectActivity;
import com.ixlemex.biblewordsearch.activities.GameActivity;
import com.ixlemex.biblewordsearch.activities.LeaderboardActivity;
import com.ixlemex.biblewordsearch.activities.MainActivity;
import com.ixlemex.biblewordsearch.adapters.SoundManager;
import com.ixlemex.biblewordsearch.e.AppPreferences;
import com.ixlemex.biblewordsearch.e.SoundPlayer;
import com.ixlemex.biblewordsearch.elements.GameCanvas;
import com.ixlemex.biblewordsearch.helpers.MusicHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import gameserver.GameServer;

/** Level select, board, finding words, save and resume, completion, leaderboard, music and sound. */
public class GameTest extends AppTestCase {
    /**
     * These are the eight steps of WordSearchGenerator.DIRECTIONS in the same order, so locate
     * finds a word in any direction the generator can place it.
     */
    private static final int[][] STEPS = {{1, 0}, {0, 1}, {1, 1}, {1, -1}, {-1, 0}, {0, -1}, {-1, -1}, {-1, 1}};

    /**
     * Because this runs before each test, every board can be made without the server; the lines
     * are joined with newlines and uppercased.
     */
    @Before
    public void storeWordList() throws Exception {
        // as the sync leaves it
        AppPreferences.getInstance().putString("words",
                String.join("\n", Files.readAllLines(GameServer.WORD_FILE.toPath())).toUpperCase());
    }

    /** Menu -> Play -> the level button -> the game, as the player gets there. */
    private ActivityController<GameActivity> playLevel(int buttonId) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.btnPlayGame).performClick();
        DifficultySelectActivity levels = follow(menu, DifficultySelectActivity.class).get();
        levels.findViewById(buttonId).performClick();
        // A level click finishes the select screen; the game is then built from the intent that
        // screen started.
        assertTrue(levels.isFinishing());
        return followController(levels);
    }

    /**
     * Unlike follow, this checks no class name and returns the controller, so tests can drive
     * pause, stop, restart and resume themselves.
     */
    private static ActivityController<GameActivity> followController(Activity from) {
        return Robolectric.buildActivity(GameActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    /** Where the word lies on the grid: start column, start row, end column, end row. */
    static int[] locate(String[][] grid, String word) {
        // Every cell is tried as a start with every step; i counts matching letters, so reaching
        // word.length() means the whole word lies there.
        for (int row = 0; row < grid.length; row++) {
            for (int col = 0; col < grid[row].length; col++) {
                for (int[] step : STEPS) {
                    int i = 0;
                    for (; i < word.length(); i++) {
                        int c = col + step[0] * i;
                        int r = row + step[1] * i;
                        // Bounds are checked before the cell is read, and the word's char becomes
                        // a String because cells hold one-letter strings.
                        if (r < 0 || c < 0 || r >= grid.length || c >= grid[r].length
                                || !grid[r][c].equals(String.valueOf(word.charAt(i)))) {
                            break;
                        }
                    }
                    if (i == word.length()) {
                        // Example: "ABC" reading down-right from column 2, row 1 gives {2, 1, 2 +
                        // 2, 1 + 2} = {2, 1, 4, 3}. The first match in row order, then STEPS
                        // order, wins, so a word that reads the same backwards may come back with
                        // start and end swapped.
                        return new int[] {col, row, col + step[0] * (i - 1), row + step[1] * (i - 1)};
                    }
                }
            }
        }
        // With no match, the callers' assertNotNull fails, or reading the null result throws.
        return null;
    }

    private static MotionEvent touch(GameCanvas canvas, int action, int col, int row) {
        // Aims at the middle of the cell so the point can't fall on a border: with cellWidth 40,
        // column 3 gives x = 3.5 * 40 = 140, inside the span 120 to 160.
        return MotionEvent.obtain(0, 0, action, (col + 0.5f) * canvas.cellWidth, (row + 0.5f) * canvas.cellHeight, 0);
    }

    /** Drags a finger from one cell to the other, drawing the board mid-drag; returns the highlighter's text. */
    private static String drag(GameActivity game, int[] cells) {
        GameCanvas canvas = game.findViewById(R.id.word_grid);
        // cells follows locate's layout, start column and row then end column and row, so swapping
        // the pairs drags a word from its end.
        canvas.onTouchEvent(touch(canvas, MotionEvent.ACTION_DOWN, cells[0], cells[1]));
        canvas.onTouchEvent(touch(canvas, MotionEvent.ACTION_MOVE, cells[2], cells[3]));
        // Draws into an off-screen bitmap so a drawing pass runs mid-drag, before the highlighter
        // is read.
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));
        // The text is read before ACTION_UP, so it shows the selection still in progress.
        String highlighted = ((TextView) game.findViewById(R.id.word_highlighter)).getText().toString();
        canvas.onTouchEvent(touch(canvas, MotionEvent.ACTION_UP, cells[2], cells[3]));
        return highlighted;
    }

    private static String wordCount(Activity game) {
        return ((TextView) game.findViewById(R.id.game_word_count)).getText().toString();
    }

    private static SoundPool soundPool() throws Exception {
        Field field = SoundPlayer.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        // soundPool is declared in SoundPlayer, so the field is looked up there and read from the
        // SoundManager instance; the tests pass it to shadowOf to ask which resources were played.
        return (SoundPool) field.get(SoundManager.getExistingInstance());
    }

    @Test
    public void levelButtonsOpenTheirBoardWithEveryWordListed() {
        int[] buttons = {R.id.easyBtn, R.id.normalBtn, R.id.hardBtn, R.id.timedBtn, R.id.criticalBtn};
        // Gives {columns, rows} for each button, in the same order; a button's index is also its
        // "diff" extra, so the timed button sends 3.
        int[][] sizes = {{8, 11}, {9, 12}, {11, 16}, {6, 6}, {16, 16}};
        for (int level = 0; level < buttons.length; level++) {
            GameActivity game = playLevel(buttons[level]).get();
            assertEquals(level, game.getIntent().getIntExtra("diff", -1));
            // boardData is columns,rows,id, then one string per grid row, then the words. With 8
            // columns and 11 rows, the rows sit at indices 3 to 13 and the words start at 14,
            // which is rows + 3.
            String[] board = game.gameState.boardData.split(",");
            assertEquals(sizes[level][0] + "," + sizes[level][1], board[0] + "," + board[1]);

            // startGame reads each row letter by letter into the canvas
            String[][] grid = ((GameCanvas) game.findViewById(R.id.word_grid)).getGameGrid();
            assertEquals(sizes[level][1], grid.length);
            for (int row = 0; row < grid.length; row++) {
                assertEquals(board[row + 3], String.join("", grid[row]));
            }
            ArrayList<String> words = WSAppController.getInstance().wordsToFind;
            // The listed words must be exactly the tail of the board, in the same order.
            assertEquals(Arrays.asList(board).subList(sizes[level][1] + 3, board.length), words);
            for (String word : words) {
                // Each listed word must really lie on the grid in some direction.
                assertNotNull(word, locate(grid, word));
            }
            assertEquals(words.size() + " WORDS TO FIND", wordCount(game));
            // The word list view must show one item per word to find.
            assertEquals(words.size(), ((GridView) game.findViewById(R.id.word_grid_view)).getAdapter().getCount());
        }
    }

    @Test
    public void aLevelWithNoWordListClosesWithoutLeavingASavedGame() {
        // With an empty list, GameDataLoader would open the Internet-required screen.
        AppPreferences.getInstance().putString("words", "");
        DifficultySelectActivity levels = Robolectric.buildActivity(DifficultySelectActivity.class).setup().get();
        levels.findViewById(R.id.easyBtn).performClick();
        // as on a device, finish() in onCreate goes straight to onDestroy
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class,
                shadowOf(levels).getNextStartedActivity()).create();
        assertTrue(game.get().isFinishing());
        assertEquals("We could not locate word list, Please exit the app and retry again.",
                ShadowToast.getTextOfLatestToast());
        game.destroy();
        // Destroying the closed game must leave "saved_game" empty, and with it empty the menu
        // hides Resume; a stored game makes Resume visible, as checked further on.
        assertEquals("", AppPreferences.getInstance().getString("saved_game", ""));
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, menu.findViewById(R.id.btnResume).getVisibility());
    }

    @Test
    public void playEveryFifthTimeAsksForAnInterstitial() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count is read first and only its change is checked. advert_count starts at 0 here,
        // so clicks 1 to 4 leave it at 1 to 4 with no request, and the fifth click makes it 5,
        // divisible by 5.
        int before = Appodeal.getShowRequests();
        for (int i = 1; i <= 4; i++) {
            menu.findViewById(R.id.btnPlayGame).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass checks
            // the intent from that pass's click.
            assertEquals(DifficultySelectActivity.class.getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(4, AppPreferences.getInstance().getInt("advert_count", 0));
        assertEquals(before, Appodeal.getShowRequests());
        menu.findViewById(R.id.btnPlayGame).performClick();
        assertEquals(before + 1, Appodeal.getShowRequests());
    }

    @Test
    public void draggingOverAListedWordFindsItEitherWayRound() throws Exception {
        GameActivity game = playLevel(R.id.hardBtn).get();
        GameCanvas canvas = game.findViewById(R.id.word_grid);
        ArrayList<String> words = new ArrayList<>(WSAppController.getInstance().wordsToFind);
        String word = words.get(0);
        int[] cells = locate(canvas.getGameGrid(), word);

        // The drag runs from the last letter back to the first; the highlighter still shows the
        // word as listed, and the word counts as found.
        assertEquals(word, drag(game, new int[] {cells[2], cells[3], cells[0], cells[1]}));
        assertEquals(Arrays.asList(word), WSAppController.getInstance().wordsFound);
        assertEquals((words.size() - 1) + " WORDS TO FIND", wordCount(game));
        assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.win));
        GridView list = game.findViewById(R.id.word_grid_view);
        // Row 0 is words.get(0), the word just found, and it must be struck through.
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.WordView);
        assertTrue((row.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // the same word again, or a single letter, finds nothing and plays the word sound
        drag(game, cells);
        drag(game, new int[] {0, 0, 0, 0});
        assertEquals(1, WSAppController.getInstance().wordsFound.size());
        assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.button_click));
    }

    @Test
    public void aTapAfterADragSelectsOnlyTheTappedLetter() {
        GameActivity game = playLevel(R.id.criticalBtn).get();
        GameCanvas canvas = game.findViewById(R.id.word_grid);
        String[][] grid = canvas.getGameGrid();
        for (String word : WSAppController.getInstance().wordsToFind) {
            int[] cells = locate(grid, word);
            // These are the unit steps of the word's direction; for example, a word from (2, 5) to
            // (2, 1) gives dc 0 and dr -1.
            int dc = Integer.signum(cells[2] - cells[0]);
            int dr = Integer.signum(cells[3] - cells[1]);
            // This is the same length of drag moved one cell on: it covers every letter but the
            // first plus one cell past the end, so it spells something else and finds nothing.
            int[] shifted = {cells[0] + dc, cells[1] + dr, cells[2] + dc, cells[3] + dr};
            // Only the new end can leave the grid, since the new start is the word's second
            // letter.
            if (shifted[2] < 0 || shifted[3] < 0 || shifted[2] >= grid[0].length || shifted[3] >= grid.length) {
                continue;
            }
            // the same drag one cell further on, then a tap on the word's first letter
            drag(game, shifted);
            assertFalse(WSAppController.getInstance().wordsFound.contains(word));
            // A tap on the first letter must be a one-cell selection of its own and must not join
            // the earlier drag into the word.
            canvas.onTouchEvent(touch(canvas, MotionEvent.ACTION_DOWN, cells[0], cells[1]));
            canvas.onTouchEvent(touch(canvas, MotionEvent.ACTION_UP, cells[0], cells[1]));
            assertFalse(WSAppController.getInstance().wordsFound.contains(word));
            return;
        }
        // Reached only when every listed word ends at the edge of the grid in its own direction.
        throw new AssertionError("no word with room beyond its end");
    }

    @Test
    public void timerShowsWholeSeconds() throws Exception {
        GameActivity game = playLevel(R.id.easyBtn).get();
        // After a real 1.3 s sleep, idling runs the queued main-looper work; the label is
        // elapsedTime cut to whole seconds, so 1300 ms reads "1s".
        Thread.sleep(1300);
        idle();
        assertTrue(game.gameState.elapsedTime >= 1000);
        assertEquals((int) (game.gameState.elapsedTime / 1000) + "s",
                ((TextView) game.findViewById(R.id.game_time_elapsed)).getText().toString());
    }

    @Test
    public void leavingSavesAndResumeRestoresTheBoardWithItsFoundWords() throws Exception {
        ActivityController<GameActivity> controller = playLevel(R.id.normalBtn);
        GameActivity game = controller.get();
        String board = game.gameState.boardData;
        String word = WSAppController.getInstance().wordsToFind.get(1);
        drag(game, locate(((GameCanvas) game.findViewById(R.id.word_grid)).getGameGrid(), word));
        Thread.sleep(300);
        idle();
        // Leaving through pause and stop stores the game under "saved_game", which must then
        // contain the found word.
        controller.pause().stop();
        // The time is read after stopping; the resumed game must start at this time or later, not
        // from zero.
        float time = game.gameState.elapsedTime;
        assertTrue(AppPreferences.getInstance().getString("saved_game", "").contains(word));

        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.btnResume).getVisibility());
        menu.findViewById(R.id.btnResume).performClick();
        // Resume must bring back the same board, the same found word and the reduced count.
        GameActivity resumed = followController(menu).get();
        assertEquals(board, resumed.gameState.boardData);
        assertEquals(Arrays.asList(word), WSAppController.getInstance().wordsFound);
        assertTrue(resumed.gameState.elapsedTime >= time);
        int total = WSAppController.getInstance().wordsToFind.size();
        assertEquals((total - 1) + " WORDS TO FIND", wordCount(resumed));
    }

    @Test
    public void comingBackKeepsOneStrokeAWordAndLeavingAgainSavesTheTime() throws Exception {
        ActivityController<GameActivity> controller = playLevel(R.id.easyBtn);
        GameActivity game = controller.get();
        GameCanvas canvas = game.findViewById(R.id.word_grid);
        String word = WSAppController.getInstance().wordsToFind.get(0);
        drag(game, locate(canvas.getGameGrid(), word));
        // foundPaths is private to GameCanvas; with one word found it must hold exactly one entry
        // after each return, neither dropped nor drawn twice.
        Field paths = GameCanvas.class.getDeclaredField("foundPaths");
        paths.setAccessible(true);
        // paused alone, as when another window takes the focus, then from the background
        controller.pause().resume();
        assertEquals(1, ((java.util.List<?>) paths.get(canvas)).size());
        assertEquals(Arrays.asList(word), WSAppController.getInstance().wordsFound);
        // This is the full trip through the background, with restart, and it must keep that single
        // stroke and found word.
        controller.pause().stop().restart().resume();
        assertEquals(1, ((java.util.List<?>) paths.get(canvas)).size());
        assertEquals(Arrays.asList(word), WSAppController.getInstance().wordsFound);
        int total = WSAppController.getInstance().wordsToFind.size();
        assertEquals((total - 1) + " WORDS TO FIND", wordCount(game));

        Thread.sleep(1300);
        idle();
        controller.pause();
        // A pause alone writes "saved_game" as JSON, which is parsed here with Gson; its
        // elapsedTime, in milliseconds, must cover the 1.3 s played.
        assertTrue(com.google.gson.JsonParser.parseString(AppPreferences.getInstance().getString("saved_game", ""))
                .getAsJsonObject().get("elapsedTime").getAsFloat() >= 1000);
    }

    @Test
    public void backSavesTheGameAndReturnsToTheMenu() {
        GameActivity game = playLevel(R.id.easyBtn).get();
        int before = Appodeal.getShowRequests();
        // Back finishes the game, stores it with its board, asks for one interstitial and opens
        // the menu, whose class follow checks.
        game.onBackPressed();
        assertTrue(game.isFinishing());
        assertTrue(AppPreferences.getInstance().getString("saved_game", "").contains(game.gameState.boardData));
        assertEquals(before + 1, Appodeal.getShowRequests());
        follow(game, MainActivity.class);
    }

    @Test
    public void findingTheLastWordCompletesTheGameAndJoinsTheLeaderboard() throws Exception {
        // One older entry is stored first, so the test also checks that it is kept and that the
        // new result comes after it.
        AppPreferences.getInstance().putStringList("leaderboard", new ArrayList<>(Arrays.asList("HARD - 9.0 seconds")));
        GameActivity game = playLevel(R.id.timedBtn).get();
        // Lets at least 300 ms pass, so gameTime has a lower bound to check.
        Thread.sleep(300);
        idle();
        String[][] grid = ((GameCanvas) game.findViewById(R.id.word_grid)).getGameGrid();
        // The loop runs over a copy, so it doesn't depend on wordsToFind while words are being
        // found.
        for (String word : new ArrayList<>(WSAppController.getInstance().wordsToFind)) {
            drag(game, locate(grid, word));
        }
        assertTrue(game.isFinishing());
        // The default is "x", so the key must exist and be empty; a missing key would fail.
        assertEquals("", AppPreferences.getInstance().getString("saved_game", "x"));

        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        float gameTime = complete.getIntent().getFloatExtra("gameTime", -1);
        assertTrue(gameTime >= 300);
        // Converts milliseconds to seconds with Float's toString, so a gameTime of 1234.0 gives
        // "1.234", the text that the result screen and the leaderboard entry must show.
        String time = String.valueOf(gameTime / 1000);
        assertEquals(3, complete.getIntent().getIntExtra("diff", -1));
        assertEquals(time + " seconds", ((TextView) complete.findViewById(R.id.time)).getText().toString());
        assertEquals(Arrays.asList("HARD - 9.0 seconds", "EASY - " + time + " seconds"),
                AppPreferences.getInstance().getStringList("leaderboard"));

        complete.findViewById(R.id.new_game).performClick();
        assertTrue(complete.isFinishing());
        // New game finishes the result screen and opens the level select.
        follow(complete, DifficultySelectActivity.class);

        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, menu.findViewById(R.id.btnResume).getVisibility());
        menu.findViewById(R.id.btnLeaderboards).performClick();
        LeaderboardActivity board = follow(menu, LeaderboardActivity.class).get();
        ListView list = board.findViewById(R.id.leaderboard_content_list);
        // Both entries are listed, with the new one in row 1.
        assertEquals(2, list.getAdapter().getCount());
        TextView row = list.getAdapter().getView(1, null, list).findViewById(R.id.label);
        assertEquals("EASY - " + time + " seconds", row.getText().toString());
        board.findViewById(R.id.back_button).performClick();
        follow(board, MainActivity.class);
    }

    private static MediaPlayer musicPlayer() throws Exception {
        Field field = MusicHelper.class.getDeclaredField("player");
        field.setAccessible(true);
        // Reads the private player of the shared MusicHelper.
        return (MediaPlayer) field.get(MusicHelper.getInstance());
    }

    @Test
    public void menuPlaysTheMusicWhileItShowsAndPausesWithIt() throws Exception {
        // Gives every source a 60 s duration, so the shadow MediaPlayer can be created and
        // started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Offline, the word sync can't reach a server, but storeWordList has left a list, so
        // GameDataLoader doesn't open the Internet-required screen and loading moves on to the
        // menu.
        goOffline();
        Activity loading = launch().get();
        idleUntil(() -> shadowOf(loading).peekNextStartedActivity() != null, 20000);
        ActivityController<MainActivity> menu = follow(loading, MainActivity.class);
        assertTrue(musicPlayer().isPlaying());
        menu.pause();
        assertFalse(musicPlayer().isPlaying());
    }

    @Test
    public void soundButtonFlipsSoundAndMusic() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        GameActivity game = playLevel(R.id.easyBtn).get();
        MediaPlayer player = musicPlayer();
        // MusicHelper.init sets looping when it creates the player.
        assertTrue(player.isLooping());
        assertTrue(player.isPlaying());

        View button = game.findViewById(R.id.game_sound_button);
        // One tap turns off both "sound_enabled" and the music: the player pauses, the icon
        // becomes the mute one, and a one-cell drag, which otherwise plays button_click, plays
        // nothing.
        button.performClick();
        assertFalse(AppPreferences.getInstance().getBoolean("sound_enabled", true));
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.audio_mute, shadowOf(button.getBackground()).getCreatedFromResId());
        assertEquals("Music / Sound Off", ShadowToast.getTextOfLatestToast());
        drag(game, new int[] {0, 0, 0, 0});
        assertFalse(shadowOf(soundPool()).wasResourcePlayed(R.raw.button_click));

        // A second tap turns both back on and restarts the same player object.
        button.performClick();
        assertTrue(AppPreferences.getInstance().getBoolean("music_enabled", false));
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.audio_open, shadowOf(button.getBackground()).getCreatedFromResId());
        assertEquals("Music / Sound On", ShadowToast.getTextOfLatestToast());
    }
}
