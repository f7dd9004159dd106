/*
 * Builds the home screen: a shuffled list of scratch games, the user's coin and dollar balance,
 * and a daily check-in dialog. The balance and the daily list both come from the activity-scoped
 * JsonObjectViewModel response. The main observer stores dollarRate, scratch availability,
 * nextRandom and token, and later clicks read these fields. A guest's balance is kept in shared
 * preferences under "tmp_bal_point" and converted to dollars locally. A logged-in user's daily
 * claim is posted to the server, after which the host activity is asked to reload. Each claim
 * shows an animated "+amount" on the dialog's reward text, which slides up and fades out, and
 * plays a sound.
 */
package com.evrevan.doubd.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.evrevan.doubd.CallBacks;
import com.evrevan.doubd.R;
import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.activity.games.ScratchActivity;
import com.evrevan.doubd.adapter.DailyAdapter;
import com.evrevan.doubd.adapter.GameScratchAdapter;
import com.evrevan.doubd.adapter.model.DailyItems;
import com.evrevan.doubd.adapter.model.GameScratchItems;
import com.evrevan.doubd.adapter.model.JsonObjectViewModel;
import com.evrevan.doubd.app.ErrorCustom;
import com.evrevan.doubd.app.MakeApiRequest;
import com.evrevan.doubd.app.ui.FullScreenDialogFragment;
import com.evrevan.doubd.databinding.DialogDailyCheckBinding;
import com.evrevan.doubd.databinding.FragmentHomeBinding;
import com.evrevan.doubd.interfaces.MakeApiRequestImp;
import com.evrevan.doubd.utils.AudioPlayer;
import com.evrevan.doubd.utils.SharedPrefManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements GameScratchAdapter.OnItemClickListener {

    /**
     * Shuffled once per view creation and passed to the adapter as the same list object, so
     * onItemClick can index it by the adapter position and get the tapped game.
     */
    private ArrayList<GameScratchItems> gameScratchItems;
    private FragmentHomeBinding bnd;
    /**
     * Sound played when a reward is shown; stopped in onPause and onDestroy so it does not outlive
     * the screen.
     */
    private AudioPlayer success_1;
    private Animation slideUp;
    /**
     * Pointed by claimDaily at the open dialog's reward text before rewardShow runs; both
     * animation listeners act on whatever view it holds.
     */
    private TextView globalRewardUp;
    private ContainerMain containerMain;
    private ArrayList<DailyItems> dailyItems;
    /**
     * Coin balance kept as a string; the guest path parses it with Integer.parseInt, and it is
     * passed to ScratchActivity as it stands.
     */
    private String balanceCoin;
    private String token;
    /**
     * dollarRate is coins per dollar, set from each successful response before load_temp_balance
     * can use it; nextRandom comes from the profile or, for guests, from a fresh random draw.
     */
    private int nextRandom, dollarRate;
    /**
     * Starts true so the games open before the first response arrives; each successful response
     * overwrites it.
     */
    private boolean scratch_play=true;
    /**
     * Server text shown by onItemClick when scratch play is switched off.
     */
    private String scratch_status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        bnd = FragmentHomeBinding.inflate(inflater, container, false);
        View root = bnd.getRoot();
        // The host must be a ContainerMain, because the ad calls and the data reload go through
        // this reference.
        containerMain = (ContainerMain) getActivity();

        // Scoped to the activity, so this fragment sees the same response object as the activity
        // and the other fragments.
        JsonObjectViewModel jsonObjectViewModel = new ViewModelProvider(requireActivity()).get(JsonObjectViewModel.class);

        bnd.rvGameList.setLayoutManager(new LinearLayoutManager(getContext()));
        gameScratchItems = new ArrayList<>();
        dailyItems = new ArrayList<>();
        success_1 = new AudioPlayer(getContext(), R.raw.success_1);

        if (SharedPrefManager.getInstance(getContext()).isLoggedIn()){
            bnd.tvLoginWarning.setVisibility(View.GONE);
        } else {
            bnd.tvLoginWarning.setVisibility(View.VISIBLE);
        }

        // Fourteen fixed entries, each holding a title, a coin amount as a string and an image
        // resource.
        gameScratchItems.add(new GameScratchItems("Scratch & Match 03", "15000", R.drawable.game_item_1));
        gameScratchItems.add(new GameScratchItems("Scratch & Match 03", "20000", R.drawable.game_item_2));
        gameScratchItems.add(new GameScratchItems("Scratch & Match 02", "10000", R.drawable.game_item_3));
        gameScratchItems.add(new GameScratchItems("Scratch & Match 02", "15000", R.drawable.game_item_4));
        gameScratchItems.add(new GameScratchItems("Scratch & Match 03", "15000", R.drawable.game_item_5));
        gameScratchItems.add(new GameScratchItems("Scratch & Match 03", "20000", R.drawable.game_item_6));
        gameScratchItems.add(new GameScratchItems("Scratch & Match 04", "15000", R.drawable.game_item_7));
        gameScratchItems.add(new GameScratchItems("Scratch & Match 02", "15000", R.drawable.game_item_8));
        gameScratchItems.add(new GameScratchItems("Scratch & Match 02", "20000", R.drawable.game_item_9));
        gameScratchItems.add(new GameScratchItems("Scratch & Match 03", "15000", R.drawable.game_item_10));
        gameScratchItems.add(new GameScratchItems("Scratch & Match 03", "10000", R.drawable.game_item_11));
        gameScratchItems.add(new GameScratchItems("Scratch & Match 02", "15000", R.drawable.game_item_12));
        gameScratchItems.add(new GameScratchItems("Scratch & Match 03", "15000", R.drawable.game_item_13));
        gameScratchItems.add(new GameScratchItems("Scratch & Match 02", "20000", R.drawable.game_item_14));

        Collections.shuffle(gameScratchItems);

        GameScratchAdapter adapter = new GameScratchAdapter(getContext(), gameScratchItems);
        adapter.setOnItemClickListener(this);
        bnd.rvGameList.setAdapter(adapter);

        // Bound to the view lifecycle, so it stops when the view is destroyed and runs again for
        // each new response.
        jsonObjectViewModel.getApiResponse().observe(getViewLifecycleOwner(), jsonObject -> {
            Log.d("8080", "from-FH-onCreateView: "+jsonObject);
            if (jsonObject != null) {
                try {
                    if (!jsonObject.getBoolean("error")) {

                        // Read before the login branch because the guest path's dollar conversion
                        // divides by it.
                        dollarRate = jsonObject.getInt("dollar_rate");

                        // Only the first element of game_status is read.
                        JSONObject gameStatus = jsonObject.getJSONArray("game_status").getJSONObject(0);
                        scratch_play = gameStatus.getBoolean("scratch");
                        scratch_status = gameStatus.getString("scratch_status");

                        // load data if user login
                        if (jsonObject.getBoolean("login")){
                            // For a logged-in user the dollar text is shown exactly as the server
                            // sends it; the token is kept for claims and scratch launches.
                            JSONObject profile = jsonObject.getJSONArray("profile_data").getJSONObject(0);
                            nextRandom = profile.getInt("next_random");
                            balanceCoin = profile.getString("point");
                            token = profile.getString("token");

                            bnd.tvBalanceDollar.setText(profile.getString("dollar"));
                            bnd.tvBalanceCoin.setText(balanceCoin);
                        } else {
                            // A guest has no profile, so the balance comes from preferences and
                            // the dollar value is computed locally.
                            load_temp_balance();
                        }

                    } else {
                        // When the response reports an error, the fields keep their previous
                        // values.
                        Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // If a key is missing, any fields assigned before it keep their new values and
                    // the rest stay unchanged.
                    e.printStackTrace();
                }
            }
        });

        // Each tap builds a new dialog, a new grid and a new observer.
        bnd.btnDailyChecking.setOnClickListener(v -> {
            DialogDailyCheckBinding daily_bnd = DialogDailyCheckBinding.inflate(LayoutInflater.from(getContext()));

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            // The dialog cannot be cancelled by back or outside taps, so only btnClose dismisses
            // it, which fires the listener that removes the observer.
            builder.setCancelable(false);
            builder.setView(daily_bnd.getRoot());

            AlertDialog alertDialog = builder.create();
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alertDialog.show();

            daily_bnd.btnClose.setOnClickListener(v1 -> alertDialog.dismiss());

            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions 0 to 5 take one of three columns each, giving two rows of three,
                    // and every later position spans the whole row; a 7-entry list lays out as 3,
                    // 3, 1.
                    return position >= 6 ? 3 : 1;
                }
            });

            daily_bnd.rvDaily.setLayoutManager(gridLayoutManager);
            // This observer is added on each button click and removed when its dialog closes, so
            // later responses only rebuild the list and rebind the buttons of the open dialog.
            Observer<JSONObject> dailyObserver = response -> {
                Log.d("8080", "from-FH-onCreateView-2: "+response);
                if (response != null) {
                    try {
                        if (!response.getBoolean("error")) {

                            // Cleared before refilling so that repeated responses do not append
                            // duplicate days.
                            dailyItems.clear();
                            JSONArray dailyCheck = response.getJSONArray("daily_check");

                            for (int i = 0; i < dailyCheck.length(); i++) {
                                JSONObject day = dailyCheck.getJSONObject(i);
                                dailyItems.add(new DailyItems(
                                        day.getString("title"),
                                        day.getString("coin"),
                                        day.getString("status")));
                            }
                            DailyAdapter dailyAdapter = new DailyAdapter(getActivity(), dailyItems);
                            daily_bnd.rvDaily.setAdapter(dailyAdapter);

                            // Ends as the coin value of the last entry whose status is "open", or
                            // 0 if there is none; for statuses closed, open, locked with coins 10,
                            // 20, 30 the result is 20.
                            int reward = 0;
                            for (DailyItems dailyItem : dailyItems) {
                                if (dailyItem.getStatus().equals("open")) {
                                    reward = Integer.parseInt(dailyItem.getCoin());
                                }
                            }

                            // With nothing open there is nothing to claim, so both collect buttons
                            // are disabled.
                            if (reward == 0){
                                daily_bnd.btnCollect.setEnabled(false);
                                daily_bnd.btnCollect2x.setEnabled(false);
                            }

                            // The lambdas need an effectively final copy of reward.
                            int finalReward = reward;
                            daily_bnd.btnCollect.setOnClickListener(v2 -> {
                                // The reward is claimed only when the activity reports the
                                // rewarded ad as "complete"; any other status shows a toast and
                                // claims nothing.
                                containerMain.show_reward_ads(ads_status -> {
                                    if (ads_status.equals("complete")){
                                        claimDaily(daily_bnd.tvRewardAmount, finalReward);
                                        // A guest's claim is local, so no new response closes the day.
                                        daily_bnd.btnCollect.setEnabled(SharedPrefManager.getInstance(getContext()).isLoggedIn());
                                        daily_bnd.btnCollect2x.setEnabled(SharedPrefManager.getInstance(getContext()).isLoggedIn());
                                    } else {
                                        Toast.makeText(containerMain, "No Reward Found - Try Later", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            });

                            // Same flow as btnCollect, but it passes twice the open day's coins.
                            daily_bnd.btnCollect2x.setOnClickListener(v3 -> {
                                containerMain.show_reward_ads(ads_status -> {
                                    if (ads_status.equals("complete")){
                                        // The 2x button passes twice the reward; a logged-in
                                        // user's amount is the server's.
                                        claimDaily(daily_bnd.tvRewardAmount, finalReward * 2);
                                        daily_bnd.btnCollect.setEnabled(SharedPrefManager.getInstance(getContext()).isLoggedIn());
                                        daily_bnd.btnCollect2x.setEnabled(SharedPrefManager.getInstance(getContext()).isLoggedIn());
                                    } else {
                                        Toast.makeText(containerMain, "No Reward Found - Try Later", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            });


                        } else {
                            // Server error text is shown, and the dialog keeps its previous list
                            // and buttons.
                            Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // LiveData hands a newly added observer the current value if one is set, so the dialog
            // fills at once from the last response.
            jsonObjectViewModel.getApiResponse().observe(getViewLifecycleOwner(), dailyObserver);
            alertDialog.setOnDismissListener(d -> jsonObjectViewModel.getApiResponse().removeObserver(dailyObserver));

        });

        // Reward text animation chain: slideUp ends by starting fadeOut, and fadeOut ends by
        // hiding the text.
        slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);

        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                globalRewardUp.startAnimation(fadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                globalRewardUp.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        return root;
    }


    /**
     * Rebuilds the guest display: it reads the stored coins, defaulting to "0" when unset, draws a
     * new nextRandom, and converts coins to dollars at dollarRate. For example, 2500 coins at a
     * rate of 1000 gives 2.5, which is shown as "$2.50".
     */
    private void load_temp_balance() {
        List<String> Key = Arrays.asList("tmp_bal_point");
        Map<String, String> tmp_data = SharedPrefManager.getInstance(getContext()).getStrings(Key);
        balanceCoin = tmp_data.get("tmp_bal_point");
        if (balanceCoin == null){
            balanceCoin = "0";
        }

        nextRandom = CallBacks.generateRandom(99,999);

        // Casting to double before dividing avoids integer division; 1 / 1000 in int arithmetic
        // would be 0 and every balance would show $0.00.
        double dollar = ((double) 1 / dollarRate) * Integer.parseInt(balanceCoin);
        DecimalFormat df = new DecimalFormat("0.00");
        String formattedDollar = df.format(dollar);
        bnd.tvBalanceDollar.setText(String.format("$%s", formattedDollar));
        bnd.tvBalanceCoin.setText(balanceCoin);

    }

    /**
     * Counts the reward text up from 0 to amount, with 1200 and a "+" prefix passed to
     * CallBacks.counterTextView, then starts the slide-up and fade-out chain and plays the sound.
     */
    private void rewardShow(int amount) {
        CallBacks.counterTextView(globalRewardUp, 0, amount, 1200, "+");
        globalRewardUp.setVisibility(View.VISIBLE);
        globalRewardUp.startAnimation(slideUp);

        success_1.play();
    }

    /**
     * Stores the dialog's reward view first, because rewardShow and the animation listeners use
     * globalRewardUp. Guests are credited locally; logged-in users go through the server, which
     * decides the amount.
     */
    private void claimDaily(TextView tvRewardAmount, int amount) {
        globalRewardUp = tvRewardAmount;

        // login not
        if (!SharedPrefManager.getInstance(getContext()).isLoggedIn()) {

            // The amount is added to the current guest balance and saved; for example, "500" plus
            // 40 is stored as "540".
            int tmpBalPoint = Integer.parseInt(balanceCoin);
            int newBalance = tmpBalPoint + amount ;
            SharedPrefManager.getInstance(getContext()).putString("tmp_bal_point", String.valueOf(newBalance));

            rewardShow(amount);

            // Redraws both balance views from the saved value, which also draws a new nextRandom.
            load_temp_balance();
        }
        // login yes
        // api collect daily
        else {
            // The request carries the stored "email" and "hash" values plus the token from the
            // last response.
            Map<String, String> postData = new HashMap<>();
            postData.put("email", SharedPrefManager.getInstance(getContext()).getMobile());
            postData.put("hash", SharedPrefManager.getInstance(getContext()).getUserHash());
            postData.put("token", token);
            MakeApiRequestImp makeApiRequestImp = new MakeApiRequestImp() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {

                        if (jsonObject.getBoolean("error")) {
                            CallBacks.showError(getContext(), jsonObject.getString("message"), true, false);
                        } else {
                            // The amount shown is the one the server returns, not the one passed
                            // in.
                            rewardShow(jsonObject.getInt("amount"));

                            success_1.play();
                            // The server sends a new token, which replaces the stored one; later
                            // claims and scratch launches send this new value.
                            token = jsonObject.getString("token");
                            // The host activity reloads its data, so a fresh response reaches the
                            // observers above, including any open daily dialog's.
                            containerMain.load_app_data("");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Network failures and unparseable replies both show an error with the error's
                    // message attached.
                    new ErrorCustom(getContext(), true, false, "Something Went Wrong!"+error.getMessage());
                }

                @Override
                public void OnResponseError(JSONException error) {
                    new ErrorCustom(getContext(), true, false, "Something Went Wrong!"+error.getMessage());
                }
            };
            // Posts postData to the daily bonus endpoint; the listener above handles the reply.
            new MakeApiRequest(getContext(), "https://api.example/v1/daily_bonus.php", makeApiRequestImp, postData, true);
        }
    }

    /**
     * When scratch play is allowed, shows an unlock dialog. Unlocking opens ScratchActivity with
     * the tapped game and the current balance, nextRandom and token. These three values are read
     * from the fields when unlock is tapped, not when the item is tapped.
     */
    @Override
    public void onItemClick(int position) {

        if (scratch_play) {
            GameScratchItems game = gameScratchItems.get(position);
            // Create an instance of the FullScreenDialogFragment
            FullScreenDialogFragment fullScreenDialog = new FullScreenDialogFragment();
            // Show the dialog fragment
            fullScreenDialog.show(getChildFragmentManager(), "FullScreenDialog");


            fullScreenDialog.setUnlockListener(v -> {

                // The fullscreen ad is given a null callback, and the activity starts right away
                // without waiting for the ad.
                containerMain.show_fullscreen_ads(null);
                Intent intent = new Intent(getContext(), ScratchActivity.class);
                intent.putExtra("Scratch_Bonus", game.getCoin());
                intent.putExtra("Scratch_Title", game.getTitle());
                intent.putExtra("Balance_Coin", balanceCoin);
                intent.putExtra("NextRandom", nextRandom);
                intent.putExtra("Token", token);

                startActivity(intent);
            });

            // The 2x unlock only shows a toast.
            fullScreenDialog.setUnlockListener_2x(v -> Toast.makeText(containerMain, "unlock 2x", Toast.LENGTH_SHORT).show());
        } else {
            // Scratch play is off, so the server's scratch_status text is shown instead.
            CallBacks.showError(getContext(), scratch_status, true, false);
        }
    }

    @Override
    public void onDestroy() {
        success_1.stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here as well as in onDestroy ends the sound as soon as the screen leaves the
        // foreground.
        success_1.stop();
    }
}
