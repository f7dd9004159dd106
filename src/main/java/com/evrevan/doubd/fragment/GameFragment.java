/*
 * Lists web games taken from the activity-wide API response and awards points for time spent in a
 * game opened outside the app. A click shows a full-screen ad, then records the item's min and max
 * play and its id, opens its target, and starts a one-second handler tick. When the fragment
 * resumes, it claims a bonus if the tick count reached the minimum, then stops and resets the
 * counter. Logged-out users get a random amount added to a stored local balance. Logged-in users
 * post the capped count and the latest token to the bonus endpoint.
 */
package com.evrevan.doubd.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.evrevan.doubd.CallBacks;
import com.evrevan.doubd.R;
import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.adapter.GameWebAdapter;
import com.evrevan.doubd.adapter.model.GameWebItems;
import com.evrevan.doubd.adapter.model.JsonObjectViewModel;
import com.evrevan.doubd.app.ErrorCustom;
import com.evrevan.doubd.app.MakeApiRequest;
import com.evrevan.doubd.databinding.FragmentGameBinding;
import com.evrevan.doubd.interfaces.MakeApiRequestImp;
import com.evrevan.doubd.utils.AudioPlayer;
import com.evrevan.doubd.utils.SharedPrefManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameFragment extends Fragment implements GameWebAdapter.OnItemClickListener {
    private ContainerMain containerMain;
    private ArrayList<GameWebItems> gameWebItems;
    private FragmentGameBinding binding;
    /**
     * token is refreshed from the shared response and from each successful bonus reply;
     * game_status holds the message shown when play is disabled.
     */
    private String token, game_status;
    /**
     * Id of the game being timed; null means nothing is waiting for a claim, and onResume then
     * skips claiming.
     */
    private String gid_public = null;
    private int playCounter = 0;
    /**
     * minPlay and maxPlay come from the clicked item; zero in either means no game is armed.
     */
    private int minPlay = 0;
    private int maxPlay = 0;
    private Runnable playRunnable;
    /**
     * The no-argument Handler binds to the looper of the thread that creates it, so ticks run on
     * that thread.
     */
    private Handler playHandler = new Handler();
    /**
     * Keeps playStart from queueing the runnable twice, which would count two ticks per second.
     */
    private boolean isPlayRunning = false;
    private AudioPlayer success_1;
    /**
     * Starts as true, so items can be opened before the first response sets it.
     */
    private boolean game_play = true;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentGameBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        containerMain = (ContainerMain) getActivity();
        // Scoped to the activity, so this fragment observes the same response object as anything
        // else using that activity's provider.
        JsonObjectViewModel model = new ViewModelProvider(requireActivity()).get(JsonObjectViewModel.class);
        binding.rvGameList.setLayoutManager(new LinearLayoutManager(getContext()));
        gameWebItems = new ArrayList<>();
        success_1 = new AudioPlayer(getContext(), R.raw.success_1);

        if (SharedPrefManager.getInstance(getContext()).isLoggedIn()) {
            binding.tvLoginWarning.setVisibility(View.GONE);
        } else {
            binding.tvLoginWarning.setVisibility(View.VISIBLE);
        }

        // Reposts itself every 1000 ms, so playCounter counts seconds until removeCallbacks
        // cancels it. onPause does not stop it, which is how time spent in the opened game is
        // counted.
        playRunnable = new Runnable() {
            @Override
            public void run() {
                playCounter++;
                Log.d("8080", "playing: " + playCounter);
                playHandler.postDelayed(this, 1000);
            }
        };

        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        model.getApiResponse().observe(getViewLifecycleOwner(), jsonObject -> {
            Log.d("8080", "from-Game-onCreateView: " + (jsonObject != null));
            if (jsonObject != null) {
                try {
                    if (!jsonObject.getBoolean("error")) {
                        // Only the first game_status entry is read; its game flag decides whether
                        // onItemClick opens anything.
                        JSONObject gameStatus = jsonObject.getJSONArray("game_status").getJSONObject(0);
                        game_play = gameStatus.getBoolean("game");
                        game_status = gameStatus.getString("game_status");
                        if (jsonObject.has("game_item")) {
                            // The list is cleared before refilling, so a re-delivered response
                            // does not add duplicate items.
                            gameWebItems.clear();
                            JSONArray gameItems = jsonObject.getJSONArray("game_item");
                            for (int i = 0; i < gameItems.length(); i++) {
                                JSONObject object = gameItems.getJSONObject(i);
                                gameWebItems.add(new GameWebItems(object.getInt("id"), object.getString("title"), object.getString("image"), object.getString("amount"), object.getInt("min_play"), object.getInt("max_play"), object.getString("target")));
                            }
                            GameWebAdapter mWebAdapter = new GameWebAdapter(getContext(), gameWebItems);
                            mWebAdapter.setOnItemClickListener(GameFragment.this);
                            binding.rvGameList.setAdapter(mWebAdapter);
                        }
                        // The token changes only when the response reports a login; otherwise the
                        // earlier value, which may be null, is kept.
                        if (jsonObject.getBoolean("login")) {
                            JSONArray profile_data = jsonObject.getJSONArray("profile_data");
                            JSONObject object = profile_data.getJSONObject(0);
                            token = object.getString("token");
                        }
                    } else {
                        Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        return root;
    }

    private void playStart() {
        Log.d("8080", "playStart: ");
        if (!isPlayRunning) {
            playHandler.post(playRunnable);
            isPlayRunning = true;
        }
    }

    private void playStop() {
        Log.d("8080", "playStop: ");
        // Clears the armed game but keeps playCounter; playReset also zeroes the counter.
        minPlay = 0;
        maxPlay = 0;
        gid_public = null;
        if (isPlayRunning) {
            playHandler.removeCallbacks(playRunnable);
            isPlayRunning = false;
        }
        Log.d("8080", "playStop: " + playCounter);
    }

    private void playReset() {
        Log.d("8080", "playReset: ");
        minPlay = 0;
        maxPlay = 0;
        gid_public = null;
        // Removes callbacks even when isPlayRunning is false, so a stray queued tick cannot
        // survive a reset.
        playHandler.removeCallbacks(playRunnable);
        isPlayRunning = false;
        playCounter = 0;
        Log.d("8080", "playReset: " + playCounter);
    }

    private void rewardPopUp(int point) {
        success_1.play();
        // Built on the activity, since the bonus reply can arrive after this tab is left.
        AlertDialog.Builder builder = new AlertDialog.Builder(containerMain);
        // Back and outside touches cannot close the dialog; it closes only through the rewarded-ad
        // callback from btnPlay.
        builder.setCancelable(false);
        View view = containerMain.getLayoutInflater().inflate(R.layout.dialog_game_reward, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView tvPoint = view.findViewById(R.id.tvPoint);
        tvPoint.setText(String.valueOf(point));

        Button btnPlay = view.findViewById(R.id.btnPlay);
        btnPlay.setOnClickListener(v -> containerMain.show_reward_ads(isDismiss -> dialog.dismiss()));
    }

    private void claim_bonus() {
        if (!SharedPrefManager.getInstance(getContext()).isLoggedIn()) {
            Map<String, String> store_data = SharedPrefManager.getInstance(getContext()).getStrings(Arrays.asList("tmp_bal_point"));
            // A missing key counts as "0". A stored value that is not an integer makes parseInt
            // throw.
            String tmp_bal_point = store_data.get("tmp_bal_point") == null ? "0" : store_data.get("tmp_bal_point");
            int amount = CallBacks.generateRandom(999, 9999);
            // For example, a stored "500" plus a roll of 1200 stores "1700".
            int balance = Integer.parseInt(tmp_bal_point) + amount;
            SharedPrefManager.getInstance(getContext()).putString("tmp_bal_point", String.valueOf(balance));
            rewardPopUp(amount);
        } else {
            // Caps the reported seconds at maxPlay: 250 seconds with maxPlay 180 sends 180, while
            // 120 seconds sends 120. gid_public and maxPlay are read here, before onResume clears
            // them in playStop.
            int pCounter = playCounter > maxPlay ? maxPlay : playCounter;
            Map<String, String> mData = new HashMap<>();
            mData.put("email", SharedPrefManager.getInstance(getContext()).getMobile());
            mData.put("hash", SharedPrefManager.getInstance(getContext()).getUserHash());
            mData.put("token", token);
            mData.put("gid", gid_public);
            mData.put("d", String.valueOf(pCounter));

            new MakeApiRequest(getContext(), "https://api.rewardgames.example/v1/game_bonus.php", new MakeApiRequestImp() {
                @Override
                public void onResponse(JSONObject object) {
                    try {
                        if (object.getBoolean("error")) {
                            CallBacks.showError(containerMain, object.getString("message"), true, false);
                        } else {
                            // Shows the awarded amount and keeps the returned token for the next
                            // claim before reloading app data.
                            rewardPopUp(object.getInt("amount"));
                            token = object.getString("token");
                            containerMain.load_app_data("");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    new ErrorCustom(containerMain, true, false, "Something Went Wrong!" + error.getMessage());
                }

                @Override
                public void OnResponseError(JSONException error) {
                    new ErrorCustom(containerMain, true, false, "Something Went Wrong!" + error.getMessage());
                }
            }, mData, true);
        }
    }

    @Override
    public void onItemClick(int position) {

        // When game_play is false, the server's game_status text is shown and nothing opens.
        if (game_play) {
            if (!gameWebItems.isEmpty()) {
                // Fields are set and timing starts only inside the ad callback, so counting begins
                // as the game link is opened.
                containerMain.show_fullscreen_ads(isDismiss -> {
                    GameWebItems gameWebItem = gameWebItems.get(position);
                    Toast.makeText(containerMain, "Opening Game", Toast.LENGTH_SHORT).show();
                    minPlay = gameWebItem.getMin_play();
                    maxPlay = gameWebItem.getMax_play();
                    gid_public = String.valueOf(gameWebItem.getId());
                    CallBacks.openRandomLink(getContext(), gameWebItem.getTarget());
                    playStart();
                });
            }
        } else {
            CallBacks.showError(getContext(), game_status, true, false);
        }

    }

    @Override
    public void onDestroy() {
        success_1.stop();
        // Stops the self-reposting tick, so it no longer runs against this fragment after
        // destruction.
        playHandler.removeCallbacks(playRunnable);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        success_1.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Claims only when a game is armed and the count reached its minimum. For example, with
        // minPlay 60, 75 seconds claims and 40 seconds does not.
        if (playCounter >= minPlay && minPlay > 0 && maxPlay > 0 && gid_public != null) {
            claim_bonus();
            Log.d("8080", "onResume: you got point for sec: " + playCounter);
        } else {
            Log.d("8080", "onResume: you didn't play well point for sec: " + playCounter);
        }
        // Every resume ends timing, so playing again needs another click.
        playStop();
        playReset();
    }
}
