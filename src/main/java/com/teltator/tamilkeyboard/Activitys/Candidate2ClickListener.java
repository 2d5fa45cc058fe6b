/*
 * Binds the shared candidate tap logic to slot 2 by returning candidateView2; the base class does
 * the replacement.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.widget.TextView;

/**
 * Handles taps on candidate slot 2.
 */
final class Candidate2ClickListener extends CandidateClickListener {
    Candidate2ClickListener(MainActivity activity) {
        super(activity);
    }

    @Override
    final TextView candidateView() {
        return MainActivity.Companion.getCandidateView2();
    }
}
