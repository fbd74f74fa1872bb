/*
 * Inflates the Mine tab and wires four rows. Each row starts its own activity with a fresh Intent
 * that carries no extras, and the fragment keeps no state.
 */
package com.xj.english_levelb.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.xj.english_levelb.R;
import com.xj.english_levelb.ui.main.activity.ContactActivity;
import com.xj.english_levelb.ui.main.activity.HelpActivity;
import com.xj.english_levelb.ui.main.activity.HistoryActivity;
import com.xj.english_levelb.ui.main.activity.SystemActivity;

/**
 * Mine tab: entries to history, feedback, the question-bank system download and customer service.
 */
public class MineFragment extends Fragment {
    public static final String TAG = "MineFragment";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, as a fragment's view must be, because
        // the FragmentManager adds it itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // findViewById returns null for an id missing from fragment_mine, so each of these four
        // ids must exist or setOnClickListener throws NullPointerException.
        view.findViewById(R.id.tv_mine_history).setOnClickListener(v -> startActivity(new Intent(getActivity(), HistoryActivity.class)));
        view.findViewById(R.id.tv_mine_help).setOnClickListener(v -> startActivity(new Intent(getActivity(), HelpActivity.class)));
        view.findViewById(R.id.tv_mine_system).setOnClickListener(v -> startActivity(new Intent(getActivity(), SystemActivity.class)));
        view.findViewById(R.id.tv_mine_contact).setOnClickListener(v -> startActivity(new Intent(getActivity(), ContactActivity.class)));
        return view;
    }
}
