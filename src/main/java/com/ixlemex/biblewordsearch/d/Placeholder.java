/*
 * An empty class with no fields or methods.
 */
package com.ixlemex.biblewordsearch.d;

public class Placeholder {
}
