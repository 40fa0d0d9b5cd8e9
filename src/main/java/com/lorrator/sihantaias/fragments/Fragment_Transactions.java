/*
 * Shows the logged-in user's transactions in a list, fetched once when the view is created. The
 * request sends the auth token from UserPrefManager, and the callback branches on the server's
 * success code: "1" fills the RecyclerView, "4" logs the user out, and any other code shows the
 * empty-state layout and the server's message. A network failure shows a retry snackbar, and the
 * button in the layout opens the course catalogue.
 */
package com.lorrator.sihantaias.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrator.sihantaias.Activities.Course.OurCoursesActivity;
import com.lorrator.sihantaias.R;
import com.lorrator.sihantaias.adapter.TransactionsAdapter;
import com.lorrator.sihantaias.custom.DialogLoader;
import com.lorrator.sihantaias.model.TransactionModel.TransactionModel;
import com.lorrator.sihantaias.network.APIClient;
import com.lorrator.sihantaias.prefmgr.UserPrefManager;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Transactions extends Fragment {
    UserPrefManager userPrefManager;
    RecyclerView transaction_recycler;
    TransactionsAdapter transactionsAdapter;
    LinearLayout no_transactions;
    DialogLoader dialogLoader;
    Button buy_all_course;
    CircleImageView circleImageView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View itemView =  inflater.inflate(R.layout.fragment_transactions,container,false);
        transaction_recycler = itemView.findViewById(R.id.transaction_recycler);

        // Hides the activity-level avatar that Fragment_Home makes visible, so the header changes
        // with the fragment.
        circleImageView=getActivity().findViewById(R.id.displayImageView);
        circleImageView.setVisibility(View.INVISIBLE);
        //instantiations

        userPrefManager =new UserPrefManager(getContext());
        no_transactions=itemView.findViewById(R.id.no_transactions);
        dialogLoader=new DialogLoader(getContext(),"rippleprogress.json");

        // Shown before the request is sent; onResponse and onFailure both hide it.
        dialogLoader.showProgressDialog();
        buy_all_course=itemView.findViewById(R.id.buy_all_course);

        buy_all_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(),OurCoursesActivity.class));
            }
        });



        //api call
        APIClient.getInstance().getTransactions(userPrefManager.getAuthToken())
                .enqueue(new Callback<TransactionModel>() {
                    @Override
                    public void onResponse(Call<TransactionModel> call, Response<TransactionModel> response) {


                        dialogLoader.hideProgressDialog();
                        if (response.isSuccessful())
                        {
                            // A successful answer builds a new adapter from the returned list and
                            // sets it with a vertical LinearLayoutManager.
                            if (response.body().getSuccess().equals("1"))
                            {
                                transactionsAdapter=new TransactionsAdapter(getContext(),response.body().getTransactionDataModels());
                                transaction_recycler.setAdapter(transactionsAdapter);
                                transaction_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                                transactionsAdapter.notifyDataSetChanged();
                            }
                            else if (response.body().getSuccess().equals("4"))
                            {
                              // Code "4" clears the session through UserPrefManager; this screen
                              // neither shows a message nor navigates in that case.
                              userPrefManager.Logout();
                            }
                            else
                            {
                                // Any other code is treated as "nothing to show": the empty-state
                                // layout appears and the server's own message goes in the
                                // snackbar.
                                no_transactions.setVisibility(View.VISIBLE);
                                // A screen left before the answer came has no context for the colour.
                                if (getContext() != null) {
                                    Snackbar snackbar =Snackbar.make(transaction_recycler,response.body().getMessage(),Snackbar.LENGTH_LONG);
                                    snackbar.setBackgroundTint(ContextCompat.getColor(getContext(),R.color.red_active));
                                    snackbar.show();
                                }

                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<TransactionModel> call, Throwable throwable) {
                        // On a network failure the empty-state layout stays hidden; only the
                        // "Please Try Again" snackbar appears.
                        if (getContext() != null) {
                            Snackbar snackbar =Snackbar.make(transaction_recycler,"Please Try Again",Snackbar.LENGTH_LONG);
                            snackbar.setBackgroundTint(ContextCompat.getColor(getContext(),R.color.red_active));
                            snackbar.show();
                        }
                        dialogLoader.hideProgressDialog();
                    }
                });


        return itemView;
    }
}
