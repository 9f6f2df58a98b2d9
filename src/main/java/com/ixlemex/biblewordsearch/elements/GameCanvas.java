/*
 * Draws a letter grid and turns a finger drag into a straight selection snapped to one of eight
 * directions, then checks its letters against the controller's word lists. Touch down records the
 * start point, and each move calls computeSelection, which snaps both ends to cell centers and
 * sets the live stroke, the direction and wordLength; touch up clears the stroke and submits.
 * getTempWord and getWord walk the grid from the start cell using that shared direction and
 * length. getWord records a match through the hosting GameActivity and addFoundWord, which keeps a
 * colored stroke and ends the game once the found count reaches the count to find. onDraw paints
 * the live stroke, the found strokes, the letters and the word highlighter.
 */
package com.ixlemex.biblewordsearch.elements;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.WSAppController;
import com.ixlemex.biblewordsearch.adapters.SoundManager;
import com.ixlemex.biblewordsearch.activities.CompleteActivity;
import com.ixlemex.biblewordsearch.activities.GameActivity;
import com.ixlemex.biblewordsearch.e.AppPreferences;
import com.ixlemex.biblewordsearch.e.FontCache;
import com.ixlemex.biblewordsearch.e.Logger;
import com.ixlemex.biblewordsearch.helpers.ActivityNavigator;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class GameCanvas extends View {
	public static String wordListHtml;

	/**
	 * These are only defaults; onMeasure replaces both with the view size divided by the grid
	 * size, and every pixel-to-cell conversion divides by them.
	 */
	public float cellWidth = 60;
	public float cellHeight = 60;
	/**
	 * These size the initial random board built by setupBoard in the constructor; setGameGrid
	 * replaces them.
	 */
	public int gridColumns = 15;
	public int gridRows = 11;

	/**
	 * This is the point where the current drag began, set on touch down; getTempWord and getWord
	 * start their walk from the cell under it.
	 */
	private float touchX;
	private float touchY;

	/**
	 * Every touch event sets this to true, and only touch up sets it back to false; drawHighlight
	 * shows the live word only while it is true.
	 */
	private boolean touching = false;

	private Paint backgroundPaint;
	private Paint selectionPaint;
	private Paint gridLinePaint;
	private Paint letterPaint;
	private Paint foundPaint;
	private Path selectionPath;
	/**
	 * These are parallel lists: the stroke at index i is drawn with the color at index i.
	 */
	private ArrayList<Path> foundPaths;
	private ArrayList<Integer> foundColors;

	private Bitmap boardBitmap;

	private String[][] grid;

	private Typeface typeface;

	/**
	 * These hold the snapped cell-center end points of the latest selection, which are handed to
	 * the activity when a word is found.
	 */
	private float lineEndX;
	private float lineEndY;
	private float lineStartX;
	private float lineStartY;

	protected Context context;
	private TextView wordHighlighter;
	private TextView wordPlaceholder;

	int viewWidth = 0;
	int viewHeight = 0;
	/**
	 * computeSelection sets the direction code and the number of steps the walk takes past the
	 * first cell, so a selection reads up to wordLength + 1 letters.
	 */
	private int direction;
	private int wordLength;

	public GameCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The font is loaded first because letterPaint and the word highlighter both reuse it.
		typeface = FontCache.loadFont("quizbold", this.context);

		foundPaths = new ArrayList<>();
		foundColors = new ArrayList<>();

		selectionPath = new Path();

		backgroundPaint = new Paint();
		backgroundPaint.setColor(Color.parseColor("#fff5f5f5"));
		backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		backgroundPaint.setStrokeWidth(1);

		selectionPaint = new Paint();
		selectionPaint.setAntiAlias(true);
		selectionPaint.setColor(Color.argb(90, 128, 128, 204));
		selectionPaint.setStyle(Paint.Style.STROKE);
		selectionPaint.setStrokeCap(Paint.Cap.ROUND);
		// This width is a placeholder; onMeasure resets it to 70% of the larger cell side.
		selectionPaint.setStrokeWidth(60);

		gridLinePaint = new Paint();
		gridLinePaint.setAntiAlias(true);
		gridLinePaint.setColor(Color.argb(90, 102, 102, 102));
		gridLinePaint.setStyle(Paint.Style.STROKE);
		gridLinePaint.setStrokeCap(Paint.Cap.ROUND);
		gridLinePaint.setStrokeWidth(1);

		letterPaint = new Paint();
		letterPaint.setTypeface(typeface);
		letterPaint.setColor(Color.BLACK);
		letterPaint.setAntiAlias(true);
		letterPaint.setDither(true);
		letterPaint.setTextAlign(Paint.Align.CENTER);

		foundPaint = new Paint();
		foundPaint.setAntiAlias(true);
		foundPaint.setStyle(Paint.Style.STROKE);
		foundPaint.setStrokeCap(Paint.Cap.ROUND);
		foundPaint.setStrokeWidth(60);

		// Filling the grid with random letters lets the view draw before setGameGrid is called.
		setupBoard();
	}

	// return the location of the cell at the point x, y
	private Point cellAt(float x, float y) {
		// Floor division maps a pixel to its cell: with 60-pixel cells, x = 130 gives 2.17 and so
		// column 2, while a negative coordinate floors to -1.
		float xx = x / cellWidth;
		float yy = y / cellHeight;

		xx = (float) Math.floor(xx);
		yy = (float) Math.floor(yy);

		Point cellAt = new Point((int) xx, (int) yy);

		return cellAt;
	}

	private void drawHighlight(Canvas canvas) {
		if(canvas != null && touching) {
			// This runs on every draw while a finger is down, so the shown text follows the drag.
			String word = getTempWord();

			if(wordHighlighter != null && wordPlaceholder != null) {
				wordPlaceholder.setVisibility(View.INVISIBLE);
				wordHighlighter.setVisibility(View.VISIBLE);
				wordHighlighter.setText(word);
			}

			// The highlighter turns silver when the letters, read forward or reversed, name a word
			// still to be found, and it shows the spelling that matched; otherwise it turns red.
			String backword = new StringBuilder(word).reverse().toString();
			if(WSAppController.getInstance().wordsToFind != null && WSAppController.getInstance().wordsFound != null && WSAppController.getInstance().wordsToFind.contains(word) && !WSAppController.getInstance().wordsFound.contains(word)) {
				wordHighlighter.setBackgroundResource(R.drawable.button_background_silver);
			} else if(WSAppController.getInstance().wordsToFind != null && WSAppController.getInstance().wordsFound != null && WSAppController.getInstance().wordsToFind.contains(backword) && !WSAppController.getInstance().wordsFound.contains(backword)) {
				wordHighlighter.setBackgroundResource(R.drawable.button_background_silver);
				wordHighlighter.setText(backword);
			} else {
				wordHighlighter.setBackgroundResource(R.drawable.button_background_red);
			}
		} else {
			// When no finger is down, the highlighter is cleared and the placeholder is shown in
			// its place.
			if(wordHighlighter != null && wordPlaceholder != null) {
				wordHighlighter.setText("");
				wordHighlighter.setVisibility(View.INVISIBLE);
				wordPlaceholder.setVisibility(View.VISIBLE);
			}
		}
	}

	// move the temporary selection
	private void moveSelection(float x, float y) {
		computeSelection(x, y);
	}

	// start the temporary selection
	private void startSelection(float x, float y) {
		// A touch starts on its own cell alone; a tap without a drag selects just that letter.
		lineStartX = x;
		lineStartY = y;
		lineEndX = x;
		lineEndY = y;
		touchX = x;
		touchY = y;
		wordLength = 0;

	}

	// end temporary selection
	private void endSelection() {
		// Clearing the live stroke first means the next draw shows only the found strokes.
		selectionPath.reset();

		// check if the current selection covers a word in the wordlist
		// if so, add the word to the found word list
		submitSelection();
	}

	// build a temporary selection Path
	private void computeSelection(float x, float y) {
		// A point outside the view leaves the previous selection as it was.
		if (x < 0 || y < 0 || x >= viewWidth || y >= viewHeight) return;

		int lineAngle = 0;
		int startX = 0;
		int startY = 0;
		int endX = 0;
		int endY = 0;

		// Both the start point and the finger position are snapped to their cell centers, so the
		// stroke always runs from center to center.
		int cellXX = (int) Math.floor(touchY / cellHeight);
		startY = (int) (cellXX * cellHeight + (cellHeight / 2));
		cellXX = (int) (Math.floor(touchX / cellWidth));
		startX = (int) (cellXX * cellWidth + cellWidth / 2);

		cellXX = (int) (Math.floor(y / cellHeight));
		endY = (int) (cellXX * cellHeight + cellHeight / 2);
		cellXX = (int) (Math.floor(x / cellWidth));
		endX = (int) (cellXX * cellWidth + cellWidth / 2);

		float xDiff = endX - startX;
		float yDiff = endY - startY;

		// The atan2 angle is rounded to the nearest multiple of 45 degrees, and because y grows
		// downward, 90 points down the screen. For centers (30,30) and (150,90) the angle is 26.6
		// degrees, and 26.6/45 rounds to 1, giving 45. Each of the nine possible results, from
		// -180 to 180, matches a branch below, and a drag of zero length gives 0.
		double dLineAngle = (Math.round((Math.toDegrees(Math.atan2(yDiff, xDiff)) / 45)) * 45);
		lineAngle = (int) dLineAngle;

		Point cellStart = cellAt(startX, startY);
		Point cellEnd = cellAt(endX, endY);

		int xx = 0;
		int yy = 0;

		int newDirection = 0;

		// Straight moves pin the other coordinate to the start, and the step count is the pixel
		// distance divided by the cell size: start center 90 and end center 270 with 60-pixel
		// cells give 3 steps, which is four letters.
		if (lineAngle == 0) {
			xx = (int) Math.ceil(xDiff / cellWidth);
			endY = startY;
			newDirection = WestEast;
			wordLength = xx;
		} else if ((lineAngle == -180) || (lineAngle == 180)) {
			xx = (int) Math.ceil((startX - endX) / cellWidth);
			endY = startY;
			newDirection = EastWest;
			wordLength = xx;
		} else if (lineAngle == 90) {
			newDirection = NorthSouth;

			yy = (int) Math.ceil(yDiff / cellHeight);
			endX = startX;
			wordLength = yy;
		} else if (lineAngle == -90) {
			newDirection = SouthNorth;

			yy = (int) Math.ceil((startY - endY) / cellHeight);
			endX = startX;
			wordLength = yy;
		} else if (lineAngle == 45) {
			// Diagonals move the end point by the same number of cells on both axes, taken from
			// the column difference, so the stroke stays at exactly 45 degrees whatever row the
			// finger is on.
			newDirection = NorthWestSouthEast;

			int diff = cellEnd.x - cellStart.x;

			endY = startY + (int) Math.round((diff) * cellHeight);
			endX = startX + (int) Math.round((diff) * cellWidth);
			yy = (int) Math.ceil((endY - startY) / cellHeight);
			wordLength = yy;
		} else if (lineAngle == 135) {
			newDirection = NorthEastSouthWest;
			int diff = cellStart.x - cellEnd.x;

			endY = startY + (int) Math.round((diff) * cellHeight);
			endX = startX - (int) Math.round((diff) * cellWidth);
			yy = (int) Math.ceil((endY - startY) / cellHeight);
			wordLength = yy;
		} else if (lineAngle == -135) {
			newDirection = SouthEastNorthWest;

			// This diagonal takes the smaller of the column and row differences as its cell count.
			int diff = Math.min(cellStart.x - cellEnd.x, cellStart.y - cellEnd.y);

			endY = startY - (int) Math.round((diff) * cellHeight);
			endX = startX - (int) Math.round((diff) * cellWidth);
			yy = (int) Math.ceil((startY - endY) / cellHeight);
			wordLength = yy;
		} else if (lineAngle == -45) {
			newDirection = SouthWestNorthEast;

			int diff = cellEnd.x - cellStart.x;

			endY = startY - (int) Math.round((diff) * cellHeight);
			endX = startX + (int) Math.round((diff) * cellWidth);
			yy = (int) Math.ceil((startY - endY) / cellHeight);
			wordLength = yy;
		}

		// The path is rebuilt from scratch on every move.
		this.selectionPath.reset();
		this.selectionPath.moveTo(startX, startY);
		this.selectionPath.lineTo(endX, endY);

		direction = newDirection;

		lineStartX = startX;
		lineStartY = startY;
		lineEndX = endX;
		lineEndY = endY;
	}

	private int getRandomColor() {
		// Each channel falls in 100..199 and alpha is 120, so found strokes are translucent
		// mid-tone colors that leave the letters readable.
		int r = (int) Math.floor(Math.random() * 100) + 100;
		int g = (int) Math.floor(Math.random() * 100) + 100;
		int b = (int) Math.floor(Math.random() * 100) + 100;
		int color = Color.argb(120, r, g, b);
		return color;
	}

	private Path getSelectedPath() {
		// This builds a new path from the stored snapped end points, separate from selectionPath,
		// which is reset on touch up.
		Path selectedPath = new Path();
		selectedPath.moveTo(lineStartX, lineStartY);
		selectedPath.lineTo(lineEndX, lineEndY);
		return selectedPath;
	}

	/**
	 * These codes are only compared with one another in the cell walks, so they only need to be
	 * distinct.
	 */
	final private static int WestEast = 0;
	final private static int NorthSouth = 1;
	final private static int NorthWestSouthEast = 3;
	final private static int NorthEastSouthWest = 7;
	final private static int EastWest = 4;
	final private static int SouthNorth = 5;
	final private static int SouthEastNorthWest = 6;
	final private static int SouthWestNorthEast = 2;

	// return the word currently selected in the game board
	private String getTempWord() {
		// The start cell's center is rebuilt and passed to cellAt, which returns the cell under
		// touchX/touchY.
		double xx = (Math.floor(touchY / cellHeight));
		int cellYY = (int) (xx * cellHeight + (cellHeight / 2.0));

		xx = (Math.floor(touchX / cellWidth));
		int cellXX = (int) (xx * cellWidth + (cellWidth / 2.0));

		int cellDir = direction;

		int xCell = cellAt(cellXX, cellYY).x;
		int yCell = cellAt(cellXX, cellYY).y;

		String word = "";

		// The step sits inside the bounds check, so once the walk leaves the grid it stays out and
		// later iterations add nothing. In a grid of 15 columns, starting at column 13 and heading
		// east with wordLength 4 yields only two letters.
		for (int jj = 0; jj <= wordLength; jj++) {
			if ((yCell >= 0) && (xCell >= 0) && (xCell < this.gridColumns) && (yCell < this.gridRows)) {
				word += grid[yCell][xCell];

				switch (cellDir) {
					case NorthEastSouthWest:
						xCell--;
						yCell++;
						break;

					case NorthSouth:
						yCell++;
						break;

					case NorthWestSouthEast:
						xCell++;
						yCell++;
						break;

					case SouthNorth:
						yCell--;
						break;

					case SouthEastNorthWest:
						xCell--;
						yCell--;
						break;

					case SouthWestNorthEast:
						xCell++;
						yCell--;
						break;

					case EastWest:
						xCell--;
						break;

					case WestEast:
						xCell++;
						break;
				}
			}
		}

		return word;
	}

	// return the selected word and record it when it is one of the words to find
	private String getWord() {
		// This reads the same letters as getTempWord, then checks them at touch up.
		double xx = (Math.floor(touchY / cellHeight));
		int cellYY = (int) (xx * cellHeight + (cellHeight / 2.0));

		xx = (Math.floor(touchX / cellWidth));
		int cellXX = (int) (xx * cellWidth + (cellWidth / 2.0));

		int cellDir = direction;

		int xCell = cellAt(cellXX, cellYY).x;
		int yCell = cellAt(cellXX, cellYY).y;

		String word = "";

		for (int jj = 0; jj <= wordLength; jj++) {
			if ((yCell >= 0) && (xCell >= 0) && (xCell < this.gridColumns) && (yCell < this.gridRows)) {
				word += grid[yCell][xCell];

				switch (cellDir) {
					case NorthEastSouthWest:
						xCell--;
						yCell++;
						break;

					case NorthSouth:
						yCell++;
						break;

					case NorthWestSouthEast:
						xCell++;
						yCell++;
						break;

					case SouthNorth:
						yCell--;
						break;

					case SouthEastNorthWest:
						xCell--;
						yCell--;
						break;

					case SouthWestNorthEast:
						xCell++;
						yCell--;
						break;

					case EastWest:
						xCell--;
						break;

					case WestEast:
						xCell++;
						break;
				}
			}
		}

		String backWord = new StringBuilder(word).reverse().toString();

		// The forward spelling is tried before the reversed one, and only a word not yet in
		// wordsFound counts. Unlike drawHighlight, this uses both controller lists without a null
		// check. The hosting context must be a GameActivity, which builds the PlacedWord from the
		// snapped end points.
		if(WSAppController.getInstance().wordsToFind.contains(word) && !WSAppController.getInstance().wordsFound.contains(word)) {
			int color = getRandomColor();

			GameActivity.PlacedWord pw = ((GameActivity) context).addPlacedWord(word, color, lineStartX, lineStartY, lineEndX, lineEndY);
			this.addFoundWord(pw);
			SoundManager.getExistingInstance().playWinSound();
		} else if(WSAppController.getInstance().wordsToFind.contains(backWord) && !WSAppController.getInstance().wordsFound.contains(backWord)) {
			int color = getRandomColor();
			GameActivity.PlacedWord pw = ((GameActivity) context).addPlacedWord(backWord, color, lineStartX, lineStartY, lineEndX, lineEndY);
			this.addFoundWord(pw);
			SoundManager.getExistingInstance().playWinSound();
		} else {
			SoundManager.getExistingInstance().playWordSound();
		}

		// The forward spelling is returned even when the reversed one matched.
		return word;
	}

	// get the text contained in the game board
	public String[][] getGameGrid() {
		return grid;
	}

	// draw the canvas
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Letters are drawn after all the strokes so that they stay on top of them.
		canvas.drawPath(selectionPath, selectionPaint);

		for(int ii = 0; ii < foundPaths.size(); ii++) {
			foundPaint.setColor(foundColors.get(ii));
			canvas.drawPath(foundPaths.get(ii), foundPaint);
		}

		drawLetters(canvas);
		drawHighlight(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);

		// Integer division truncates before the result is stored: 1080 pixels over 15 columns
		// gives 72, and 790 over 11 rows gives 71.
		cellWidth = viewWidth / gridColumns;
		cellHeight = viewHeight / gridRows;

		float cellWidthHeight = Math.max(cellWidth, cellHeight);
		// Strokes are 70% of the larger cell side, so they cover a letter without filling the
		// whole cell.
		this.selectionPaint.setStrokeWidth((float) (cellWidthHeight * 0.7));
		this.foundPaint.setStrokeWidth((float) (cellWidthHeight * 0.7));
		setMeasuredDimension(viewWidth, viewHeight);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// A bitmap is only created for a nonzero size, since createBitmap needs positive
		// dimensions.
		if (w > 0 && h > 0) {
			// Create empty bitmap in desired dimensions
			boardBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

			// Create canvas and make it draw in the bitmap with desired
			// dimensions
			Canvas canvas = new Canvas(boardBitmap);
		}
	}

	// handle touch events
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float x = event.getX();
		float y = event.getY();
		// Every action sets touching, including actions not handled below, such as cancel.
		touching = true;

		switch (event.getAction()) {

			// when the user touches the screen
			case MotionEvent.ACTION_DOWN:
				startSelection(x, y);
				invalidate();
				break;

			// when touch ends
			case MotionEvent.ACTION_UP:
				endSelection();
				touching = false;
				invalidate();
				break;

			// when user drags finger
			case MotionEvent.ACTION_MOVE:
				moveSelection(x, y);
				invalidate();
				break;
		}

		// Returning true keeps the move and up events of the gesture coming to this view.
		return true;
	}

	// Sets the Game Grid
	public void setGameGrid(int gridColumns, int gridRows, String[][] grid) {

		// The grid is indexed [row][column], so it must have gridRows rows of gridColumns entries
		// each; the cell sizes only follow at the next measure.
		this.gridColumns = gridColumns;
		this.gridRows = gridRows;
		this.grid = grid;
		// A board set again starts with no strokes; its found words are added back onto it.
		foundPaths.clear();
		foundColors.clear();
	}

	/**
	 * The highlighter uses the same typeface as the board.
	 */
	public void setWordHighlighter(TextView tv) {this.wordHighlighter = tv; wordHighlighter.setTypeface(typeface);}

	public void setWordPlaceholder(TextView tv) {this.wordPlaceholder = tv;}

	public void setupBoard() {
		int[] boardDim = { gridRows, gridColumns };

		// Array.newInstance with these two dimensions creates a gridRows by gridColumns array.
		grid = (String[][]) Array.newInstance(String.class, boardDim);

		for (int ii = 0; ii < gridRows; ii++) {
			for (int jj = 0; jj < gridColumns; jj++) {
				// round(random * 26) gives 0..26, and adding 64 gives 64..90; the clamp folds 64
				// into 65, so every cell gets an uppercase letter from A to Z.
				int n = (int) Math.round((Math.random() * 26.0));
				n = n + 64;

				if (n < 65)
					n = 65;

				if (n > 90)
					n = 90;

				grid[ii][jj] = Character.toString((char) n);
			}
		}
	}

	private static float textHeight(Paint paint, String s) {
		Rect bounds = new Rect();
		paint.getTextBounds(s, 0, s.length(), bounds);
		return(bounds.height());
	}

	private void drawLetters(Canvas canvas) {
		float cellWidthHeight = Math.max(cellWidth, cellHeight);
		// The text size is 64% of the larger cell side.
		int textSize = (int) (cellWidthHeight * 0.64);
		letterPaint.setTextSize(textSize);

		for(int ii = 0; ii < gridRows; ii++) {
			for(int jj = 0; jj < gridColumns; jj++) {
				// Draw the letters from grid
				float cWidth = cellWidth;
				float cHeight = cellHeight;
				float xPos = (cWidth * jj) + (cWidth / 2);
				// Ascent is negative, so subtracting half of descent + ascent moves the baseline
				// below the cell middle and centers the glyph. With ascent -40 and descent 10, the
				// baseline sits 15 pixels below center, plus a 2-pixel nudge.
				float yPos = (cHeight * ii) + ((cHeight / 2) - (((letterPaint.descent() + letterPaint.ascent()) / 2)) + 2);
				float textHeightValue = textHeight(letterPaint, grid[ii][jj]);
				Logger.logInfo("[GameCanvas]->Font Height " + String.valueOf(textHeightValue) + " Height " + String.valueOf(cellHeight));
				canvas.drawText(grid[ii][jj], xPos, yPos, letterPaint);
			}
		}
	}

	public void addFoundWord(GameActivity.PlacedWord pw) {
		// The PlacedWord's index is used as the stroke color, its x and y as the stroke's start
		// point, and its width and height as the stroke's end point.
		int currentColor = pw.index;

		Path foundWordPath = new Path();
		foundWordPath.moveTo(pw.x, pw.y);
		foundWordPath.lineTo(pw.width, pw.height);

		foundPaths.add(foundWordPath);
		foundColors.add(currentColor);

		WSAppController.getInstance().wordsFound.add(pw.word);
		((GameActivity)context).onWordFound(pw.word);

		// The game ends when wordsFound has as many entries as wordsToFind. At that point the
		// saved game is cleared, persistence is turned off, and CompleteActivity is started with
		// the difficulty and elapsed time before this activity finishes.
		if(WSAppController.getInstance().wordsToFind.size() == WSAppController.getInstance().wordsFound.size()) {

			// Persist is turned off seeing as the game ends
			AppPreferences.getInstance().putString("saved_game", "");
			((GameActivity) context).persistEnabled = false;

			Bundle bundle = new Bundle();
			bundle.putInt("diff", ((GameActivity) context).gameState.difficulty);
			bundle.putFloat("gameTime", ((GameActivity) context).gameState.elapsedTime);

			ActivityNavigator an = new ActivityNavigator();
			an.setActivity((GameActivity) context);
			an.setTargetClass(CompleteActivity.class);
			an.setExtras(bundle);
			an.start();
			((GameActivity) context).finish();
		}
	}

	private void submitSelection() {
		// The returned word is not needed here, because getWord records any match itself.
		getWord();
	}
}
