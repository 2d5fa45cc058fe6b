/*
 * Binds the shared candidate tap logic to slot 1 by returning candidateView1; the base class does
 * the replacement.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.widget.TextView;

/**
 * Handles taps on candidate slot 1.
 */
final class Candidate1ClickListener extends CandidateClickListener {
    Candidate1ClickListener(MainActivity activity) {
        super(activity);
    }

    @Override
    final TextView candidateView() {
        return MainActivity.Companion.getCandidateView1();
    }
}
