/*
 * Watches the activity-scoped API response. On each successful response it binds the super-bonus
 * button to open SuperBonusActivity with the task time, task duration and profile token from that
 * response. Each new response replaces the button's listener, so a click sends the latest values.
 * Until a successful response arrives, this fragment does not set a listener on the button.
 */
package com.evrevan.doubd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.activity.games.SuperBonusActivity;
import com.evrevan.doubd.adapter.model.JsonObjectViewModel;
import com.evrevan.doubd.databinding.FragmentOfferBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferFragment extends Fragment {
    private FragmentOfferBinding bnd;
    /**
     * Host activity, used as the Toast context in ComingSoon.
     */
    private ContainerMain containerMain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        bnd = FragmentOfferBinding.inflate(inflater, container, false);
        View root = bnd.getRoot();
        containerMain = (ContainerMain) getActivity();

        JsonObjectViewModel jsonObjectViewModel = new ViewModelProvider(requireActivity()).get(JsonObjectViewModel.class);


        jsonObjectViewModel.getApiResponse().observe(getViewLifecycleOwner(), jsonObject -> {
            Log.d("8080", "from-FP-onCreateView: "+jsonObject);
            if (jsonObject != null) {
                try {
                    if (!jsonObject.getBoolean("error")) {
                        // Only the first profile entry is used; if profile_data is missing, a
                        // JSONException skips the rebinding and any earlier listener stays in
                        // place.
                        JSONObject profile = jsonObject.getJSONArray("profile_data").getJSONObject(0);
                        String token = profile.getString("token");

                        // sb_tasktime is passed to SuperBonusActivity under the "task_minute" key.
                        int task_time = jsonObject.getInt("sb_tasktime");
                        int task_duration = jsonObject.getInt("sb_taskduration");

                        bnd.btnSP.setOnClickListener(v -> {
                            startActivity(new Intent(getContext(), SuperBonusActivity.class)
                                    .putExtra("task_minute", task_time)
                                    .putExtra("task_duration", task_duration)
                                    .putExtra("Token", token));
                        });

                    } else {
                        // When the response reports an error, only its message is shown and the
                        // button's listener is not changed.
                        Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        return root;
    }

    /**
     * Shows a short "Coming Soon" toast, using the host activity as context.
     */
    private void ComingSoon() {
        Toast.makeText(containerMain, "Coming Soon", Toast.LENGTH_SHORT).show();
    }


}
