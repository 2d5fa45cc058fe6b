/*
 * Binds the shared candidate tap logic to slot 8 by returning candidateView8; the base class does
 * the replacement.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.widget.TextView;

/**
 * Handles taps on candidate slot 8.
 */
final class Candidate8ClickListener extends CandidateClickListener {
    Candidate8ClickListener(MainActivity activity) {
        super(activity);
    }

    @Override
    final TextView candidateView() {
        return MainActivity.Companion.getCandidateView8();
    }
}
