/*
 * Binds the shared candidate tap logic to the tenth slot by returning MainActivity's headerView. A
 * tap there commits whatever text that view holds.
 */
package com.teltator.tamilkeyboard.Activitys;

import android.widget.TextView;

/**
 * Handles taps on the tenth slot, headerView: the tenth dictionary word, or the typed word itself.
 */
final class Candidate10ClickListener extends CandidateClickListener {
    Candidate10ClickListener(MainActivity activity) {
        super(activity);
    }

    @Override
    final TextView candidateView() {
        return MainActivity.Companion.getHeaderView();
    }
}
