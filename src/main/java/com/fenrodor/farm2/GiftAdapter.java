/*
 * Shows a list of Content items in a RecyclerView. Each row is inflated from item_row_gift, and
 * its background is loaded with Glide from the item's image. Tapping the row's button opens the
 * item's code string as a URI through an ACTION_VIEW intent. The list passed to the constructor is
 * stored as given, so getItemCount and binding read whatever that list holds.
 */
package com.fenrodor.farm2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrodor.farm2.api.Content;

import java.util.ArrayList;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GameGiftViewHolder> {

    private ArrayList<Content> contents;
    private Context context;

    private View rootView;

    public GiftAdapter(Context context, View rootView, ArrayList<Content> contents) {
        this.rootView = rootView;
        this.contents = contents;
        this.context = context;
    }

    @Override
    public GameGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameGiftViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(final GameGiftViewHolder holder, int position) {

        // The click reads holder.getAdapterPosition() when tapped rather than the bound position,
        // so it uses the row's current position if items move after binding.
        holder.copyCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(contents.get(holder.getAdapterPosition()).getCode())));
            }
        });

        // centerCrop fills the ImageView by cropping the image, and crossFade fades it in once
        // loaded.
        Glide.with(context)
                .load(contents.get(position).getImage())
                .centerCrop()
                .crossFade()
                .into(holder.backgroundImageView);
    }


    @Override
    public int getItemCount() {
        return contents.size();
    }


    /**
     * Finds the button and image view once for each inflated row, so binding does not search the
     * layout again.
     */
    public static class GameGiftViewHolder extends RecyclerView.ViewHolder {

        View copyCodeBtn;
        ImageView backgroundImageView;

        public GameGiftViewHolder(View itemView) {
            super(itemView);

            copyCodeBtn = itemView.findViewById(R.id.btn_copy_code);
            backgroundImageView = itemView.findViewById(R.id.iv_background);

        }
    }

}
