package com.ixlemex.biblewordsearch.c;

import java.io.Serializable;

/**
 * Describes the difficulty types of the game.
 */
public enum Difficulty implements Serializable {
    /**
     * The constructor ignores the level argument, so code should compare constants or use ordinal
     * rather than rely on these numbers.
     */
    KIDS(1),
    EASY(2),
    NORMAL(3),
    HARD(4),
    INSANE(5);

    // The level number is not stored.
    Difficulty(int level) {
    }
}
