/*
 * Binds the shared candidate tap logic to slot 5 by returning candidateView5; the base class does
 * the replacement.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.widget.TextView;

/**
 * Handles taps on candidate slot 5.
 */
final class Candidate5ClickListener extends CandidateClickListener {
    Candidate5ClickListener(MainActivity activity) {
        super(activity);
    }

    @Override
    final TextView candidateView() {
        return MainActivity.Companion.getCandidateView5();
    }
}
