/*
 * Binds a list of NewsPojo items to cards in a RecyclerView. Each card shows the title, a
 * description cut to 50 characters, and an image that Picasso loads from the item's path. The list
 * is held by reference, so changes to it appear once the RecyclerView is notified. Tapping a card
 * starts DetailActivity with the item's title, full description and image path as the "title",
 * "desc" and "img" extras.
 */
package com.news.newsroom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomeAdapter extends RecyclerView.Adapter<CustomeAdapter.MyHolder> {

    /**
     * Backing list; getItemCount and every bind index into it directly.
     */
    ArrayList<NewsPojo> arr;
    /**
     * Context used both for Picasso loads and for starting DetailActivity from a card tap.
     */
    Context myctx;

    public CustomeAdapter(Context ctx, ArrayList<NewsPojo> myarr) {
        myctx = ctx;
        arr = myarr;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the card layout params from the
        // RecyclerView while leaving attachment to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listinglayer, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        holder.titleTxt.setText(arr.get(position).getTitle());

        // For a 120-character description, substring(0, 50) keeps the first 50 characters and adds
        // "..."; a 30-character one throws and falls through to the trimmed full text below.
        try {
            holder.descriptionTxt.setText(arr.get(position).getDescriiption().substring(0, 50) + "...");

        } catch (StringIndexOutOfBoundsException e) {
            holder.descriptionTxt.setText(arr.get(position).getDescriiption().trim());
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        // Picasso is skipped only for an exact empty string; a null path still reaches load().
        // A card without a picture drops the one of the item it showed before.
        if (!"".equals(arr.get(position).getImgpath())) {
            Picasso.with(myctx).load(arr.get(position).getImgpath()).into(holder.img);
        } else {
            Picasso.with(myctx).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }

        // The listener is replaced on every bind and reads arr at click time, using the position
        // bound here.
        holder.card.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                Intent pass  = new Intent(myctx, DetailActivity.class);
                // Needed so startActivity works when myctx is not an Activity, such as an
                // application context.
                pass.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pass.putExtra("title",arr.get(position).getTitle());
                pass.putExtra("desc",arr.get(position).getDescriiption() );
                pass.putExtra("img", arr.get(position).getImgpath());
                myctx.startActivity(pass);

            }
        });
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }


    class MyHolder extends RecyclerView.ViewHolder{

        public TextView titleTxt;
        public TextView descriptionTxt;
        public TextView timeTxt;
        public ImageView img;
        public CardView card;

        public MyHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused for every item bound to it.
            titleTxt = (TextView) itemView.findViewById(R.id.titleTxt);
            descriptionTxt = (TextView) itemView.findViewById(R.id.descriptionTxt);
            timeTxt = (TextView) itemView.findViewById(R.id.timeTxt);
            img = (ImageView) itemView.findViewById(R.id.img);
            card = (CardView) itemView.findViewById(R.id.card);
        }
    }

}
