/*
 * Binds the shared candidate tap logic to slot 7 by returning candidateView7; the base class does
 * the replacement.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.widget.TextView;

/**
 * Handles taps on candidate slot 7.
 */
final class Candidate7ClickListener extends CandidateClickListener {
    Candidate7ClickListener(MainActivity activity) {
        super(activity);
    }

    @Override
    final TextView candidateView() {
        return MainActivity.Companion.getCandidateView7();
    }
}
