// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): the score
// scale of a result.
package com.lanvatia.cube.pattern;

public enum Rank {
    rank100(100);

    private final int rank;

    Rank(int rank) {
        this.rank = rank;
    }

    public int rank() {
        return rank;
    }
}
