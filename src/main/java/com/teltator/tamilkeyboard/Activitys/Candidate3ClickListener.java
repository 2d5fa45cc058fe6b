/*
 * Binds the shared candidate tap logic to slot 3 by returning candidateView3; the base class does
 * the replacement.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.widget.TextView;

/**
 * Handles taps on candidate slot 3.
 */
final class Candidate3ClickListener extends CandidateClickListener {
    Candidate3ClickListener(MainActivity activity) {
        super(activity);
    }

    @Override
    final TextView candidateView() {
        return MainActivity.Companion.getCandidateView3();
    }
}
