/*
 * Binds the shared candidate tap logic to slot 6 by returning candidateView6; the base class does
 * the replacement.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.widget.TextView;

/**
 * Handles taps on candidate slot 6.
 */
final class Candidate6ClickListener extends CandidateClickListener {
    Candidate6ClickListener(MainActivity activity) {
        super(activity);
    }

    @Override
    final TextView candidateView() {
        return MainActivity.Companion.getCandidateView6();
    }
}
