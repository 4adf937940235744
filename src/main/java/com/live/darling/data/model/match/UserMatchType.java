/*
 * Names the two match modes, Quick and Precise.
 */
package com.live.darling.data.model.match;

public enum  UserMatchType {
    Quick, Precise
}
