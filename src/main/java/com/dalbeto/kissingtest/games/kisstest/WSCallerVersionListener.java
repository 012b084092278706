/*
 * Callback interface whose single method receives a boolean response.
 */
package com.dalbeto.kissingtest.games.kisstest;

public interface WSCallerVersionListener {
    void onGetResponse(boolean response);
}
