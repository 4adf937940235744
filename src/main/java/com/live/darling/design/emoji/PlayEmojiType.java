/*
 * Lists playable emoji kinds, each with a numeric id and a set of possible results. generateResult
 * draws one of those results at random.
 */
package com.live.darling.design.emoji;

import kotlin.random.Random;

import java.util.NoSuchElementException;

public enum PlayEmojiType {
    /**
     * The dice has id 1 and six faces, with values 1 to 6.
     */
    Dice(1L, new Integer[] {1, 2, 3, 4, 5, 6});

    private final long id;

    private final Integer[] resultSet;

    public static final PlayEmojiType.Companion Companion = new PlayEmojiType.Companion();

    /**
     * nextInt(length) yields an index from 0 to length - 1, so each entry is equally likely. For
     * the dice, each face has a one in six chance.
     */
    public final int generateResult() {
        Integer[] numArr = this.resultSet;
        Random random = Random.Default;
        if (numArr.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return numArr[random.nextInt(numArr.length)].intValue();
    }

    public final long getId() {
        return this.id;
    }

    /**
     * Returns the internal array itself, so changes made through it alter later results.
     */
    public final Integer[] getResultSet() {
        return this.resultSet;
    }

    PlayEmojiType(long id, Integer[] resultSet) {
        this.id = id;
        this.resultSet = resultSet;
    }

    public static final class Companion {
    }
}
