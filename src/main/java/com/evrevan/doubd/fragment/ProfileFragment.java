/*
 * Shows the user's profile, point balance, referral code, a grid of payout methods and menu links,
 * all filled from a JSON response held in an activity-scoped view model. onCreateView inflates the
 * binding, observes that response and wires the copy or login actions, choosing between them by
 * the stored login state. Tapping a method tile reaches onItemClick, which for a logged-in user
 * opens the withdraw dialog. The dialog sends the entered account to the server through
 * MakeApiRequest and, on success, asks the host ContainerMain to reload its data. The referCode
 * field is written by the observer and read by the copy button.
 */
package com.evrevan.doubd.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrevan.doubd.LoginActivity;
import com.evrevan.doubd.R;
import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.adapter.MethodAdapter;
import com.evrevan.doubd.adapter.model.JsonObjectViewModel;
import com.evrevan.doubd.adapter.model.MethodItems;
import com.evrevan.doubd.app.MakeApiRequest;
import com.evrevan.doubd.app.ui.DialogMessage;
import com.evrevan.doubd.databinding.DialogWithdrawBinding;
import com.evrevan.doubd.databinding.FragmentProfileBinding;
import com.evrevan.doubd.interfaces.MakeApiRequestImp;
import com.evrevan.doubd.utils.SharedPrefManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment implements MethodAdapter.OnItemClickListener {
    /**
     * Backs the method grid. It is cleared and refilled in place, so a position from a tile click
     * indexes the same list the current adapter shows.
     */
    private ArrayList<MethodItems> methodItems;
    private FragmentProfileBinding bnd;
    /**
     * Stays null until a response arrives with login true.
     */
    private String referCode;
    /**
     * The host activity is cast here, so hosting this fragment in any other activity type throws
     * ClassCastException.
     */
    private ContainerMain containerMain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bnd = FragmentProfileBinding.inflate(inflater,container,false);
        View root = bnd.getRoot();
        containerMain = (ContainerMain) getActivity();

        // Scoped to the activity rather than the fragment, so the same instance and its last
        // response are shared with the activity and its other fragments.
        JsonObjectViewModel viewModel = new ViewModelProvider(  requireActivity()).get(JsonObjectViewModel.class);

        //Methods
        bnd.rvMethods.setLayoutManager(new GridLayoutManager(getActivity(),2));
        methodItems = new ArrayList<>();

        // Tied to the view lifecycle, so the observer is removed with the view and never writes to
        // a destroyed binding. LiveData also delivers an already-set value as soon as the observer
        // becomes active.
        viewModel.getApiResponse().observe(getViewLifecycleOwner(), response -> {
            Log.d("8080", "from-FP-onCreateView: " + response);
                if (response != null) {
                    try
                    {
                        // Any missing key or wrong type throws JSONException, which the catch
                        // below only logs. Every step after the failing read is skipped, for
                        // example the link buttons stay unwired and the developer button stays as
                        // it was.
                        if (!response.getBoolean("error")) {
                            if (response.getBoolean("login")) {
                                // Only the first element of the profile_data array is read.
                                JSONObject profile_data = response.getJSONArray("profile_data").getJSONObject(0);

                                bnd.tvLogUser.setText(profile_data.getString("full_name"));
                                bnd.tvBalanceCoin.setText(profile_data.getString("point"));
                                referCode = profile_data.getString("refer_code");
                                bnd.tvReferCode.setText(referCode);
                                Glide.with(getContext())
                                        .load(profile_data.getString("avatar"))
                                        .error(R.drawable.profile_avatar)
                                        .placeholder(R.drawable.profile_avatar)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(bnd.imgAvatar);

                            }

                            // The adapter is only rebuilt when the response lists methods;
                            // otherwise the grid keeps its old adapter and list.
                            if (response.has("payment_method")) {
                                // Clearing first makes each new response replace the list rather
                                // than append to it.
                                methodItems.clear();
                                JSONArray payment_method = response.getJSONArray("payment_method");
                                for (int i = 0; i < payment_method.length(); i++) {
                                    JSONObject jo = payment_method.getJSONObject(i);
                                    methodItems.add(new MethodItems(jo.getString("name"),
                                            jo.getString("icon"),
                                            jo.getString("amount"),
                                            jo.getString("sub_amount")
                                    ));
                                }
                                MethodAdapter adapter = new MethodAdapter(getActivity(), methodItems);
                                adapter.setOnItemClickListener(this);
                                bnd.rvMethods.setAdapter(adapter);

                            }

                            //Menu
                            String  privacy_link = response.getString("privacy_link"),
                                    terms_link = response.getString("terms_link"),
                                    join_bonus = response.getString("join_bonus");

                            // For example, a join_bonus of "50" gives "For every referral you and
                            // your friend get 50 point".
                            bnd.referText.setText(String.format("For every referral you and your friend get %s point", join_bonus));

                            // Each lambda captures the link from this response, and a later
                            // response registers the listeners again with its own links.
                            bnd.btnPrivacy.setOnClickListener(v -> startActivity(new Intent(
                                                                                    Intent.ACTION_VIEW,
                                                                                Uri.parse(privacy_link)
                            )));

                            bnd.btnTerms.setOnClickListener(v -> startActivity(new Intent(
                                                                                    Intent.ACTION_VIEW,
                                                                                Uri.parse(terms_link)
                            )));
                                // This observer only ever makes the button visible, and a response
                                // with dev_info false leaves its visibility unchanged.
                                if(response.getBoolean("dev_info"))bnd.btnDeveloper.setVisibility(View.VISIBLE);
                        } else Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException e) { e.printStackTrace();  }
                }
        });

        // Login state is read once, when the view is created, so logging in elsewhere only takes
        // effect when this view is rebuilt.
        if (SharedPrefManager.getInstance(getContext()).isLoggedIn()) {
            bnd.btnCopyReferCode.setEnabled(true);
            bnd.btnCopyReferCode.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService( Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("refer_code", referCode);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(getActivity(), "Copied ", Toast.LENGTH_SHORT).show();
            });
        }

        else  {
            // A guest sees a locally stored balance. getStrings maps a missing key to null, which
            // is why the fallback is "0". A later logged-in response would overwrite this text.
            Map<String, String> strings = SharedPrefManager.getInstance(getContext()).getStrings(Arrays.asList("tmp_bal_point"));
            bnd.tvBalanceCoin.setText(strings.get("tmp_bal_point") == null ? "0" : strings.get("tmp_bal_point"));
            bnd.tvLogUser.setOnClickListener(view -> startActivity(new Intent(getContext(), LoginActivity.class)));
        }
        // Wired whether or not the button is visible.
        bnd.btnDeveloper.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://appmaker.example"))));

        return root;
    }

    /**
     * Opens the withdraw dialog for the tapped tile, passing its method name and amount. A
     * logged-out user gets a toast instead.
     */
    @Override
    public void onItemClick(int position) {
        // Guards against an empty method list; position is not range-checked beyond that.
        if (!methodItems.isEmpty())
            if (SharedPrefManager.getInstance(getContext()).isLoggedIn())  openWithdraw(methodItems.get(position).getName(), methodItems.get(position).getAmount());
            else  Toast.makeText(getContext(), "Log In for Withdraw", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a non-cancelable dialog, so only the close button or a successful request dismisses
     * it. The transparent window background lets the layout's own background show. Labels are set
     * after show(), which is allowed because the bound views update in place.
     */
    private void openWithdraw(String method, String amount) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        DialogWithdrawBinding withdrawBinding = DialogWithdrawBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setCancelable(false);
        dialog.setView(withdrawBinding.getRoot());
        AlertDialog alertDialog = dialog.create();
        alertDialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        withdrawBinding.tvMethodLabel.setText(String.format("%s Withdraw", method));
        withdrawBinding.tvAmount.setText(String.format("Amount: %s", amount));
        withdrawBinding.tvReceiveLabel.setText(String.format("• %s Account", method));

        withdrawBinding.btnClose.setOnClickListener(v -> alertDialog.dismiss());

        withdrawBinding.btnSubmit.setOnClickListener(v -> {
            // Input is trimmed, so an account of only spaces counts as empty.
            String account = withdrawBinding.etrReceiver.getText().toString().trim();
            if (account.isEmpty()) {
                withdrawBinding.etrReceiver.setError("Account is empty !");
                Toast.makeText(getContext(), "Account is empty !", Toast.LENGTH_SHORT).show();
            } else {
                withdrawBinding.etrReceiver.setError(null);
                // The query string begins with the "?email=…&hash=…" text that getUsernameHash
                // returns, followed by method and receive, which are both passed through
                // Uri.encode.
                new MakeApiRequest(
                        getContext(),
                     "https://appmaker.example/evrevan/v1/withdraw_place.php" +
                             SharedPrefManager.getInstance(getContext()).getUsernameHash() +
                             "&method=" + Uri.encode(method) +
                             "&receive=" +  Uri.encode(account),
                        new MakeApiRequestImp()  {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // On success the host reloads first, then the dialog closes
                                    // and a success message appears. On a server-side error only a
                                    // toast is shown and the dialog stays open, so the user can
                                    // correct the account and submit again.
                                    if (!response.getBoolean("error")) {
                                        containerMain.load_app_data("");
                                        alertDialog.dismiss();
                                        new DialogMessage(getContext(), response.getString("message"), DialogMessage.Type.SUCCESS_CANCELABLE, null);
                                    } else Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
                                } catch (JSONException e) { throw new RuntimeException(e); }
                            }
                            @Override
                            public void onError(VolleyError error) {
                                Toast.makeText(getContext(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            @Override
                            public void OnResponseError(JSONException error) {
                                Toast.makeText(getContext(), "Response Problem", Toast.LENGTH_SHORT).show();
                            }
                        },true);
            }
        });
    }
}
