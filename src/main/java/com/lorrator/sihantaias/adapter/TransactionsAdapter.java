/*
 * Binds a list of transaction records into RecyclerView rows. Each row view is inflated once, with
 * a ViewHolder that caches its three text views, and binding copies the title, amount and date
 * strings straight into them.
 */
package com.lorrator.sihantaias.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrator.sihantaias.R;
import com.lorrator.sihantaias.model.TransactionModel.TransactionDataModel;

import java.util.List;

/**
 * One row per transaction: what it was for, its amount and its date.
 */
public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.ViewHolder> {
    Context context;
    List<TransactionDataModel> transactionDataModels;

    public TransactionsAdapter(Context context, List<TransactionDataModel> transactionDataModels) {
        this.context = context;
        this.transactionDataModels = transactionDataModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, while attachment is left to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.transaction_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransactionDataModel transaction = transactionDataModels.get(position);
        holder.title.setText(transaction.getTitle());
        // The amount is a String, so this is the text overload and shows it exactly as received,
        // for example "4999".
        holder.amount.setText(transaction.getAmount());
        holder.date.setText(transaction.getDate());
    }

    @Override
    public int getItemCount() {
        // Kept by reference like the constructor's list; entries added later appear only after the
        // adapter is notified.
        return transactionDataModels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, amount, date;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.transaction_title);
            amount = itemView.findViewById(R.id.transaction_amount);
            date = itemView.findViewById(R.id.transaction_date);
        }
    }
}
