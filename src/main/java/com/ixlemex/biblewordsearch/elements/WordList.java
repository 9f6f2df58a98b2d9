/*
 * Lays out a fixed list of words in wrapped rows of white text on a black background. Each measure
 * stores the view size and calls layoutWords. layoutWords places every word from left to right and
 * starts a new row when the next word would pass the right padding. It then derives scale factors
 * from the widest row and the last row's height. onDraw paints the background and the stored
 * words, then applies the scale before super.onDraw inside a save/restore pair, so the scale
 * reaches only what the base view draws.
 */
package com.ixlemex.biblewordsearch.elements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ixlemex.biblewordsearch.e.FontCache;
import com.ixlemex.biblewordsearch.e.Logger;

import java.util.ArrayList;

public class WordList extends View {
	private Paint backgroundPaint;
	private Paint textPaint;

	/**
	 * This public list is read by layoutWords and filled with a fixed set by initWords.
	 */
	public ArrayList<String> words;
	private Context context;
	private ArrayList<WordPosition> wordPositions;

	private float textSize = 58;
	private float scaleX;
	private float scaleY;

	/**
	 * These hold the width and height of each line, indexed by line number as lines close.
	 */
	private float[] lineWidths;
	private float[] lineHeights;

	private int lineCount = 0;
	private float currentLineWidth = 0;
	private float currentLineHeight = 0;
	private float maxLineWidth = 0;

	int viewWidth = 0;
	int viewHeight = 0;


	/**
	 * This reads this.context for the font, so each constructor assigns it before calling here.
	 */
	private void initWords(Context context) {
		words = new ArrayList<>();

		words.add("JOB");
		words.add("GENESIS");
		words.add("JACOB");
		words.add("MOSES");
		words.add("JESUS");
		words.add("ABRAHAM");
		words.add("BIBLE");
		words.add("CRUCIFIX");

		words.add("ABADDON");
		words.add("ABBA");
		words.add("ABRAHAM");
		words.add("ABYSS");
		words.add("ACHAIA");
		words.add("ADAM");
		words.add("ADONAI");
		words.add("ADORATION");
		words.add("NADULTERER");
		words.add("NADULTERESS");
		words.add("ADULTERY");
		words.add("AFFAIR");
		words.add("AGREEMENT");
		words.add("ALMIGHTY");
		words.add("ALTAR");
		words.add("AMALEKITE");
		words.add("AMBASSADOR");

		this.backgroundPaint = new Paint();
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setColor(Color.parseColor("#ff000000"));

		this.textPaint = new Paint();
		// A text size of 58 drives every measurement in layoutWords.
		textPaint.setTextSize(textSize);
		textPaint.setColor(Color.parseColor("#ffffffff"));
		textPaint.setTypeface(FontCache.loadFont("quizbold", this.context));
	}

	public WordList(Context context) {
		super(context);
		this.context = context;
		initWords(this.context);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The words are drawn before the scale is set, so they keep their unscaled positions.
		canvas.save();

		canvas.drawRect(0, 0, viewWidth, viewHeight, backgroundPaint);

		// draw each laid out word
		if (wordPositions != null) {
			if (wordPositions.size() > 0) {
				for (int ii = 0; ii < wordPositions.size(); ii++) {
					canvas.drawText(wordPositions.get(ii).word, wordPositions.get(ii).position.x, wordPositions.get(ii).position.y, textPaint);
				}
			}
		}

		// set the scale of the canvas
		canvas.scale(scaleX, scaleY);

		super.onDraw(canvas);

		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);

		// Layout runs on every measure, so the positions always match the latest view size.
		layoutWords();
		setMeasuredDimension(viewWidth, viewHeight);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	public WordList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initWords(this.context);
	}

	// layout the words in the view
	@SuppressLint("UseSparseArrays")
	public void layoutWords() {
		if (wordPositions != null) {
			// Each pass rebuilds the list of positions from scratch.
			wordPositions.clear();
			wordPositions = null;
		}
		
		// At most one line a word; each pass starts from an empty line.
		lineWidths = new float[words.size()];
		lineHeights = new float[words.size()];

		lineCount = 0;
		currentLineWidth = 0;
		currentLineHeight = 0;
		maxLineWidth = 0;

		// space above the first line and below the last one
		int padding = 20;

		// There is a 20-pixel margin on the left and right, so a row may use viewWidth minus 40.
		int horizontalPadding = 20;

		wordPositions = new ArrayList<>();

		float px = horizontalPadding;
		float py = padding;

		int vwidth = viewWidth;
		int vheight = viewHeight;

		for (int ii = 0; ii < words.size(); ii++) {
			Rect bounds = new Rect();
			String word = words.get(ii);

			textPaint.getTextBounds(word, 0, word.length(), bounds);
			float textWidth = textPaint.measureText(word);
			int textHeight = bounds.height();

			// The tallest word so far sets the line height before the wrap check, so a closed
			// line's height includes the word that moves down to the next line.
			this.currentLineHeight = (this.currentLineHeight > textHeight) ? this.currentLineHeight : textHeight;

			if ((this.currentLineWidth + textWidth) > (vwidth - horizontalPadding*2)) {
				this.maxLineWidth = (this.maxLineWidth > this.currentLineWidth) ? this.maxLineWidth : this.currentLineWidth;				
				this.lineWidths[this.lineCount] = this.currentLineWidth;
				this.lineHeights[this.lineCount] = this.currentLineHeight;
				
				this.lineCount++;
				
				px = horizontalPadding;
				py = (int) (py + (this.currentLineHeight + 10));
				
				this.currentLineWidth = 0;
				this.currentLineHeight = 0;
			}

			WordPosition wp = new WordPosition();
			PointF pp = new PointF();
			pp.x = px;
			// The stored y is the baseline, one word height below the top of the line.
			pp.y = py + textHeight;

			wp.position = pp;
			wp.word = words.get(ii);

			Logger.logInfo("[WordDraw]->" + wp.word + " X: " + String.valueOf(wp.position.x) + " Y: " + String.valueOf(wp.position.y) + " WIDTH: " + String.valueOf(textWidth));

			this.wordPositions.add(wp);

			// increase the line width
			this.currentLineWidth += (textWidth + 10);
			// Each word advances the line by its width plus a 10-pixel gap.
			px = horizontalPadding + currentLineWidth;

		}

		this.currentLineHeight += (padding) ;

		// The scale maps the widest closed line onto the view width and the last line's height
		// plus padding onto the view height. If no line ever wraps, maxLineWidth stays 0 and the
		// float division gives infinity.
		this.scaleX = vwidth / this.maxLineWidth;
		this.scaleY = vheight / this.currentLineHeight;
	}

	// class to represent the word position
	private class WordPosition  {
		/**
		 * This pairs a word with the baseline point where onDraw draws it.
		 */
		public PointF position;
		public String word;
	}
}
