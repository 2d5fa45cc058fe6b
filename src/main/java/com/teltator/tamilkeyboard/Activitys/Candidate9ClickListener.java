/*
 * Binds the shared candidate tap logic to slot 9 by returning candidateView9; the base class does
 * the replacement.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.widget.TextView;

/**
 * Handles taps on candidate slot 9.
 */
final class Candidate9ClickListener extends CandidateClickListener {
    Candidate9ClickListener(MainActivity activity) {
        super(activity);
    }

    @Override
    final TextView candidateView() {
        return MainActivity.Companion.getCandidateView9();
    }
}
