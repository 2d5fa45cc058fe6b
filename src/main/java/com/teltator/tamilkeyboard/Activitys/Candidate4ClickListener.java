/*
 * Binds the shared candidate tap logic to slot 4 by returning candidateView4; the base class does
 * the replacement.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.widget.TextView;

/**
 * Handles taps on candidate slot 4.
 */
final class Candidate4ClickListener extends CandidateClickListener {
    Candidate4ClickListener(MainActivity activity) {
        super(activity);
    }

    @Override
    final TextView candidateView() {
        return MainActivity.Companion.getCandidateView4();
    }
}
