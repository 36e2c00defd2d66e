/*
 * Shows the home menu as icon tiles with titles and forwards taps to the OnItemClick callback with
 * the tile's position. One tile also shows a blinking label: position 3 when loginType equals "RD"
 * ignoring case, position 8 otherwise. blink and stopBlink keep at most one self-reposting
 * runnable per label, stored in the label's tag. As a result, recycled holders neither stack blink
 * loops nor keep blinking on the wrong tile.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnItemClick;
import com.beldevio.android.appexe.apphavells.p1.models.HomeItems;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    private List<HomeItems> homeItemsList;
    OnItemClick onItemClick;
    private Context context;
    private String loginType;

    /**
     * loginType must not be null, since every bind calls equalsIgnoreCase on it.
     */
    public HomeAdapter(Context context,List<HomeItems> homeItemsList, String loginType) {
        this.context=context;
        this.homeItemsList = homeItemsList;
        this.loginType = loginType;

    }

    /**
     * The callback must be set before the first tap, since the click listener calls it without a
     * check.
     */
    public void OnItemClick(OnItemClick onItemClick) {
       this.onItemClick=onItemClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.icon_layout, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        // getIcon() supplies a drawable resource id.
        myViewHolder.thumbnail.setImageDrawable(context.getResources().getDrawable(homeItemsList.get(i).getIcon()));
        myViewHolder.title.setText(homeItemsList.get(i).getTitle());
        // Example: loginType "rd" makes the tile at position 3 blink. Every other tile runs
        // stopBlink, which hides any label a recycled holder carried over from the blinking tile.
        if(loginType.equalsIgnoreCase("RD")){
            if(i==3){
                myViewHolder.rainbowTextView.setVisibility(View.VISIBLE);
                blink(myViewHolder.rainbowTextView);
            } else {
                stopBlink(myViewHolder.rainbowTextView);
            }
        }else {
            if(i==8){
                myViewHolder.rainbowTextView.setVisibility(View.VISIBLE);
                blink(myViewHolder.rainbowTextView);
            } else {
                stopBlink(myViewHolder.rainbowTextView);
            }
        }
        myViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Sends the position captured when this holder was bound.
               onItemClick.getPosition(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return homeItemsList.size();
    }

    /**
     * Holds the tile's title, icon and the label that can blink.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;
        TextView rainbowTextView;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.textIconName);
            rainbowTextView = (TextView)view.findViewById(R.id.welcomeText);
            thumbnail = view.findViewById(R.id.itemIcon);

        }
    }

    /**
     * Toggles visibility every 500 ms while the view is attached. The runnable is posted on the
     * view itself and kept in its tag, so a new bind replaces the previous chain.
     */
    private void blink(final TextView txt) {
        // we create a runnable that re posts itself on the view, in place of an earlier bind's
        if (txt.getTag() instanceof Runnable) {
            txt.removeCallbacks((Runnable) txt.getTag());
        }
        Runnable blinker = new Runnable() {

            @Override
            public void run() {

                if (txt.getVisibility() == View.VISIBLE) {
                    txt.setVisibility(View.INVISIBLE);
                } else {
                    txt.setVisibility(View.VISIBLE);
                }

                // Each run schedules the next one, so the loop continues until removeCallbacks
                // drops it. At 500 ms per toggle, the label makes one full on/off cycle per
                // second.
                txt.postDelayed(this, 500);
            }
        };
        // The tag is how the next blink or stopBlink call finds this runnable to cancel it.
        txt.setTag(blinker);
        txt.postDelayed(blinker, 500);

    }

    private void stopBlink(TextView txt) {
        Object old = txt.getTag();
        if (old instanceof Runnable) {
            txt.removeCallbacks((Runnable) old);
            // Clearing the tag leaves nothing for a later stopBlink to remove.
            txt.setTag(null);
        }
        // GONE rather than INVISIBLE, so tiles without the blinking label reserve no space for it.
        txt.setVisibility(View.GONE);
    }

    // manage the blink effect
    @SuppressLint("WrongConstant")
    private void manageBlinkEffect(TextView target) {
        ObjectAnimator anim = ObjectAnimator.ofInt(target, "backgroundColor", Color.WHITE, Color.RED, Color.WHITE);
        anim.setDuration(1500);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.start();
    }

}
