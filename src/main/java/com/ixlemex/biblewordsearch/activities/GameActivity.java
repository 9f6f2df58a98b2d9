/*
 * Runs one word-search game screen: it builds or restores a board, shows its letters and the words
 * to find, counts elapsed time and keeps the game in preferences. A new game is generated in
 * onCreate from the newline-separated "words" preference, while a stored "saved_game" JSON is
 * loaded in onStart. Both paths go through startGame, which parses the board string and resets the
 * shared to-find and found lists in WSAppController. onResume then replays the placed words of a
 * loaded state and starts a 100 ms timer. onPause, onStop, onDestroy and onBackPressed all call
 * saveGame, whose saved flag lets only the first call after a resume or a new placed word write.
 */
package com.ixlemex.biblewordsearch.activities;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;
import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.WSAppController;
import com.ixlemex.biblewordsearch.adapters.SoundManager;
import com.ixlemex.biblewordsearch.adapters.StrikeWordAdapter;
import com.ixlemex.biblewordsearch.c.Difficulty;
import com.ixlemex.biblewordsearch.e.AppPreferences;
import com.ixlemex.biblewordsearch.e.ClickBinder;
import com.ixlemex.biblewordsearch.e.Logger;
import com.ixlemex.biblewordsearch.e.ResourceReader;
import com.ixlemex.biblewordsearch.elements.GameCanvas;
import com.ixlemex.biblewordsearch.helpers.AdvertHelper;
import com.ixlemex.biblewordsearch.helpers.FontHelper;
import com.ixlemex.biblewordsearch.helpers.MusicHelper;
import com.ixlemex.biblewordsearch.helpers.ViewHelper;
import com.ixlemex.biblewordsearch.helpers.WordSearchGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class GameActivity extends AdActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Recreated by each startTimer and dropped by stopTimer, because a cancelled java.util.Timer
     * cannot be scheduled again.
     */
    Timer                   timer;
    TimerTask               timerTask;
    /**
     * Guards saveGame so that it writes at most once until onResume or addPlacedWord clears it
     * again.
     */
    boolean                 saved = false;
    /**
     * Created with the activity on the main thread, so runnables posted to it from the timer
     * thread change views on the main thread.
     */
    final Handler           handler = new Handler();

    /**
     * When false, the next saveGame empties "saved_game" instead of writing the state, then sets
     * this back to true.
     */
    public boolean                          persistEnabled = true;

    /**
     * Position of each word among the words to find, starting at 0; a repeated word keeps its
     * later position.
     */
    private HashMap<String, Integer>        wordIndexes;
    /**
     * Label shown in the word flexbox for each word, keyed by the word text.
     */
    private HashMap<String, TextView>       wordViews;
    private StrikeWordAdapter               wordAdapter;
    private GridView                        gridView;
    private TextView                        timerView;

    /**
     * The board string split on commas by startGame.
     */
    private String[]                        gridData;
    private GameCanvas 			            canvas;
    public  GameState                       gameState;
    /**
     * Letters indexed as grid[row][column], one string per cell.
     */
    private String[][]                      grid;
    private WebView                         webView;

    /**
     * Each run adds 100 ms to gameState.elapsedTime and shows whole seconds, so 12,300 ms shows as
     * "12s" because the int cast truncates. The work is posted to handler because the Timer runs
     * the task on its own thread.
     */
    public void createTimerTask() {
        // create new TimerTask
        timerTask = new TimerTask() {
            @Override
            public void run() {
            // post a runnable to the handler
            handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gameState.elapsedTime += 100;
                        String timeText = String.valueOf((int) (gameState.elapsedTime / 1000));
                        timerView.setText(timeText + "s");
                    }
                });
            }
        };
    }

    /**
     * Serialises the whole gameState, placed words and elapsed time included, with Gson into
     * "saved_game"; a null gameState writes nothing but still sets saved.
     */
    public void saveGame() {

        if (!saved) {
            saved = true;

            // This branch empties "saved_game", so the next onCreate generates a new board, and
            // re-enables persistence for later saves.
            if (!persistEnabled) {
                persistEnabled = true;
                AppPreferences.getInstance().putString("saved_game", "");
                return;
            }

            Gson gson = new Gson();

            if (gameState != null) {
                String      savedGame = gson.toJson(gameState);
                Log.v("Saved Game", savedGame);
                AppPreferences.getInstance().putString("saved_game", savedGame);
            }
        }
    }

    /**
     * The first tick runs with no delay and later ones every 100 ms. onResume calls this and
     * onPause calls stopTimer, so time is counted only while the screen is in the foreground.
     */
    public void startTimer() {
        timer = new Timer();
        createTimerTask();
        timer.schedule(timerTask, 0, 100);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Words left is the size difference of the two shared lists: with 10 to find and 9 found it
     * reads "1 WORD TO FIND", and with none left it reads "0 WORDS TO FIND".
     */
    public void updateWordCount() {

        TextView        wordCountText = (TextView)findViewById(R.id.game_word_count);
        int             remaining = WSAppController.getInstance().wordsToFind.size() - WSAppController.getInstance().wordsFound.size();

        if (remaining == 1) {
            wordCountText.setText(String.valueOf(remaining) + " WORD TO FIND");
        } else {
            wordCountText.setText(String.valueOf(remaining) + " WORDS TO FIND");
        }
    }

    @Override
    public void onBackPressed() {
        // Saving here writes before onPause runs, and the saved flag then keeps onPause, onStop
        // and onDestroy from writing again.
        super.onBackPressed();
        saveGame();
        finish();

        AdvertHelper.showAdvertAfterActions(1, MainActivity.class);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int     id = view.getId();
        
        // The preference defaults to false, so a never-set setting reads as off and the first tap
        // turns it on; the new value is read back to pick the icon and the toast text.
        if (id == R.id.game_sound_button) {

            AppPreferences.getInstance().putBoolean("sound_enabled", !AppPreferences.getInstance().getBoolean("sound_enabled", false));
            Button soundButton = ((Button)findViewById(R.id.game_sound_button));
            soundButton.setBackgroundResource(AppPreferences.getInstance().getBoolean("sound_enabled", false)? R.drawable.audio_open : R.drawable.audio_mute);
            MusicHelper.getInstance().toggleMusic();
            Toast.makeText(this, AppPreferences.getInstance().getBoolean("sound_enabled", false)? "Music / Sound On" : "Music / Sound Off", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game);
        loadBannerAd();

        // Set the face
        FontHelper.getInstance().setButtonFont(this, R.id.game_sound_button, "fa.ttf");

        gridView = (GridView)findViewById(R.id.word_grid_view);
        SoundManager.getInstance(this);

        ClickBinder.bindClick(this, R.id.game_sound_button, this);

        wordIndexes = new HashMap<String, Integer>();
        saved = false;
        gameState = new GameState();

        timerView = (TextView)findViewById(R.id.game_time_elapsed);

        Log.i(tag, "Setting screen name: Game Activity");

        // Difficulty comes from the "diff" extra and is 0 when the extra is absent.
        int                 difficulty = getIntent().getIntExtra("diff", 0);

        // While a stored game exists, no new board is generated here, even when a different
        // difficulty was requested.
        if (!AppPreferences.getInstance().getString("saved_game", "").isEmpty()) {
            // Game Loading is inside onStart
        } else {
            String  words = AppPreferences.getInstance().getString("words", "");

            if (words.isEmpty()) {

                Toast.makeText(this, "We could not locate word list, Please exit the app and retry again.", Toast.LENGTH_LONG).show();
                // No board is loaded, so the saveGame that follows finish() leaves "saved_game"
                // empty rather than storing a game without a board.
                persistEnabled = false;
                // finish() inside onCreate sends the activity straight to onDestroy, skipping
                // onStart and onResume, so startGame never runs on this path.
                finish();
            } else {
                persistEnabled = true;

                // Each line of the "words" preference becomes one candidate word for the
                // generator.
                String[]            arrayWords = words.split("\n");
                String              board = "";
                ArrayList<String>   wordList = new ArrayList<>();
                wordList.addAll(Arrays.asList(arrayWords));

                // Each difficulty sends its own screen name to the tracker and its own pair of
                // numbers to the generator; any other value skips the screen-view hit and leaves
                // board as the empty string.
                switch (difficulty) {
                    case 0:
                        tracker.setScreenName("Easy Game Activity");
                        tracker.send(new HitBuilders.ScreenViewBuilder().build());
                        board = WordSearchGenerator.getInstance().generateFromList(wordList, Difficulty.EASY, 8, 11);
                        break;

                    case 1:
                        tracker.setScreenName("Normal Game Activity");
                        tracker.send(new HitBuilders.ScreenViewBuilder().build());
                        board = WordSearchGenerator.getInstance().generateFromList(wordList, Difficulty.NORMAL, 9, 12);
                        break;

                    case 2:
                        tracker.setScreenName("Hard Game Activity");
                        tracker.send(new HitBuilders.ScreenViewBuilder().build());
                        board = WordSearchGenerator.getInstance().generateFromList(wordList, Difficulty.HARD, 11, 16);
                        break;

                    case 3:
                        tracker.setScreenName("Kids Game Activity");
                        tracker.send(new HitBuilders.ScreenViewBuilder().build());
                        board = WordSearchGenerator.getInstance().generateFromList(wordList, Difficulty.KIDS, 6, 6);
                        break;

                    case 4:
                        tracker.setScreenName("Insane Game Activity");
                        tracker.send(new HitBuilders.ScreenViewBuilder().build());
                        board = WordSearchGenerator.getInstance().generateFromList(wordList, Difficulty.INSANE, 16, 16);
                        break;
                }

                Logger.logInfo(String.format("Board: %s - New Board: %s", board, ""));
                // A fresh random UUID identifies the new game inside its saved state.
                startGame(difficulty, UUID.randomUUID().toString(), board);
            }
        }

        ((Button)findViewById(R.id.game_sound_button)).setBackgroundResource(AppPreferences.getInstance().getBoolean("sound_enabled", false)? R.drawable.audio_open : R.drawable.audio_mute);

        AdvertHelper.initialize(this);
    }

    @Override
    protected void onDestroy() {
        // Usually writes nothing, since onPause and onStop have already set saved.
        saveGame();
        stopTimer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicHelper.getInstance().pause();
        // Saving before stopping the timer stores the elapsedTime reached at this moment.
        saveGame();
        stopTimer();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (webView != null) {
            webView.restoreState(savedInstanceState);
        }
    }

    /**
     * Replays the saved placed words onto the canvas and the word list, then restarts the timer.
     * This relies on onStart or onCreate having already run startGame, so that canvas and
     * wordAdapter exist. A resume without a new startGame finds them already there.
     */
    @Override
    protected void onResume() {
        super.onResume();

        ViewHelper.showView(this, R.id.word_grid_view);

        MusicHelper.getInstance().applyMusicSetting();

        // A new game has no placed words yet, so the list is created for addPlacedWord to append
        // to.
        if (gameState.placedWords == null) {
            gameState.placedWords = new ArrayList<>();
        } else if (WSAppController.getInstance().wordsFound.isEmpty()) {
            for (int i = 0; i < gameState.placedWords.size(); i++) {
                canvas.addFoundWord(gameState.placedWords.get(i));
                onWordFound(gameState.placedWords.get(i).word);
            }
        }

        // Copied into a set for the adapter, so a word listed twice in wordsFound counts once
        // there.
        Set<String>         foundItems = new HashSet<>();

        for (int i = 0;i < WSAppController.getInstance().wordsFound.size(); i++) {
            foundItems.add(WSAppController.getInstance().wordsFound.get(i));
        }

        wordAdapter.setFoundItems(foundItems);
        wordAdapter.notifyDataSetChanged();
        updateWordCount();
        // Play goes on, so the next leave saves the time from here.
        saved = false;
        startTimer();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Gson                gson = new Gson();

        String              savedGame = AppPreferences.getInstance().getString("saved_game", "");
        // Runs on every start, including a return from the background, because onPause has stored
        // the game by then. gameState is replaced by the stored one and startGame empties the
        // found list, which makes onResume replay the placed words.
        if (!savedGame.isEmpty()) {
            gameState = gson.fromJson(savedGame, GameState.class);

            if (gameState != null) {
                startGame(gameState.difficulty, gameState.gameId, gameState.boardData);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        saveGame();
    }

    /**
     * Everything kept as JSON in "saved_game": the board string the grid is rebuilt from, its id
     * and difficulty, elapsed time in milliseconds and the words found so far with their
     * positions.
     */
    public class GameState {

        public String                   boardData;
        public String                   gameId;
        public int                      difficulty;
        public float                    elapsedTime = 0;
        public ArrayList<PlacedWord>    placedWords;

        public GameState() {

        }
    }

    /**
     * One found word with the index and float geometry passed to addPlacedWord; onResume hands it
     * back to the canvas.
     */
    public class PlacedWord {

        public String   word;
        public int      index;
        public float    x;
        public float    y;
        public float    width;
        public float    height;
    }

    /**
     * Appends to gameState.placedWords, which onResume or the loaded state must already have
     * created, and clears saved so the next pause writes the new word.
     */
    public PlacedWord addPlacedWord(String word, int index, float x, float y, float width, float height) {

        PlacedWord      placedWord = new PlacedWord();
        placedWord.x = x;
        placedWord.index = index;
        placedWord.word = word;
        placedWord.y = y;
        placedWord.width = width;
        placedWord.height = height;

        gameState.placedWords.add(placedWord);
        saved = false;
        return placedWord;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void startGame(int difficulty, String gameId, String rawBoardData) {
        int columns;
        int rows;

        // Both shared lists are replaced, so progress from any earlier board is dropped here and
        // must be replayed from placedWords.
        WSAppController.getInstance().wordsToFind = new ArrayList<>();
        WSAppController.getInstance().wordsFound = new ArrayList<>();

        gameState.difficulty = difficulty;
        gameState.gameId = gameId;
        gameState.boardData = rawBoardData;

        String boardData = rawBoardData;

        gridData = boardData.split(",");

        // Integer.valueOf throws NumberFormatException when the first or second entry is not a
        // number, as with an empty board string.
        columns = Integer.valueOf(gridData[0]);
        rows = Integer.valueOf(gridData[1]);

        wordViews = new HashMap<String, TextView>();
        grid = new String[rows][columns];

        // the letter rows start at index 3, the words to find follow them
        for (int row = 0;row < rows; row++) {

            // Splitting on "" gives one letter per element, starting at result[0].
            String[]    result = gridData[row + 3].trim().split("");
            // Each letter row needs at least columns letters, or result[col] goes out of bounds.
            for (int col = 0;col < columns; col++) {
                grid[row][col] = result[col];

            }
        }

        LinearLayout flexbox = (LinearLayout)findViewById(R.id.word_flexbox);
        // A board started again replaces the word labels of the one before.
        if (flexbox != null) {
            flexbox.removeAllViews();
        }

        float boxPortraitHeight = WSAppController.getInstance().getResources().getDimension(R.dimen.flex_box_height_portrait);
        float boxHeight = boxPortraitHeight;

        // Portrait height is the default; landscape switches to its own dimension.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            boxHeight = WSAppController.getInstance().getResources().getDimension(R.dimen.flex_box_height_landscape);
        }

        float padding = ResourceReader.getInstance().getDimension(R.dimen.flex_box_padding);
        float textSize = boxHeight;
        // getDimension returns pixels and setTextSize takes scaled pixels, so dividing by density
        // sizes the text by the box height in density-independent units; a 48 px box at density 3
        // gives 16.
        textSize = textSize / WSAppController.getInstance().getResources().getDisplayMetrics().density;

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/opensans.ttf");

        for (int i = rows + 3;i < gridData.length; i++) {
            String word = gridData[i];
            // A repeated word is added to wordsToFind again, but its label and index overwrite the
            // earlier ones in wordViews and wordIndexes.
            WSAppController.getInstance().wordsToFind.add(word);

            TextView        textView = new TextView(this);
            // The id is the entry position plus 2^24, so each word label gets its own id.
            textView.setId(i + (1 << 24));
            textView.setText(word);
            textView.setTextSize(textSize);
            textView.setTypeface(font, Typeface.BOLD);
            textView.setPadding((int)padding, (int)padding, (int)padding, (int)padding);

            textView.setTextColor(Color.WHITE);

            wordViews.put(word, textView);
            int index = i - (rows + 3);
            wordIndexes.put(word, index);

            if (flexbox != null) {
                flexbox.addView(textView);
            }
        }

        canvas = (GameCanvas)findViewById(R.id.word_grid);
        canvas.setWordHighlighter((TextView)findViewById(R.id.word_highlighter));
        canvas.setWordPlaceholder((TextView)findViewById(R.id.word_placeholder));
        canvas.setGameGrid(columns, rows, grid);

        // wordAdapter is created only when the layout has the grid view, and it lists the same
        // wordsToFind list filled above.
        if (gridView != null) {
            wordAdapter = new StrikeWordAdapter(this, WSAppController.getInstance().wordsToFind);
            gridView.setAdapter(wordAdapter);
        }

        AdvertHelper.initialize(this);
    }

    /**
     * Strikes the word in the list, then recounts from the shared lists rather than from the
     * adapter.
     */
    public void onWordFound(String word) {
        wordAdapter.markFound(word);
        updateWordCount();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
