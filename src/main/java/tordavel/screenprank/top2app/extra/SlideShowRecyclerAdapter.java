/*
 * Binds a list of SlideRecyclerItem images into RecyclerView rows inflated from cycle_item_layout,
 * and gives each row a looping fade with a random delay and duration. Each ViewHolder starts the
 * fade on its row view when it is created. It then forwards clicks, with the adapter position, to
 * the ItemClickListener. That listener must be registered through setClickListener before any row
 * is clicked.
 */
package tordavel.screenprank.top2app.extra;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import tordavel.screenprank.top2app.R;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class SlideShowRecyclerAdapter extends RecyclerView.Adapter<SlideShowRecyclerAdapter.ViewHolder> {

    private List<SlideRecyclerItem> items= Collections.emptyList();
    private Context context;
    private LayoutInflater inflater;

    private ItemClickListener listener;

    public SlideShowRecyclerAdapter (Context context, List<SlideRecyclerItem> items){
        this.context=context;
        // The list is kept by reference, so getItemCount and binding follow whatever the caller
        // later does to it.
        this.items=items;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view  = inflater.inflate(R.layout.cycle_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        SlideRecyclerItem item = items.get(i);
        viewHolder.cycle_item_image.setImageResource(item.getImage());

    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public void randomAnimation(){

        Random rand = new Random();

        rand.nextInt(items.size());

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView cycle_item_image;
        public ViewHolder (View itemView){

            super (itemView);

            // The animation is attached once per created holder, not per bind, so a recycled row
            // keeps the timing it got when first inflated.
            fade(itemView);

            cycle_item_image=itemView.findViewById(R.id.cycle_item_image);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects changes made since the row was
            // bound.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    //Псевдо рандомное мигание
    public void fade(View view){

        Random rand = new Random();
        Animation mFade = AnimationUtils.loadAnimation(context, R.anim.saker);

        // Start is pushed 0 to 19 whole seconds past now; for example, nextInt(20) returning 3
        // delays the first frame by 3000 ms.
        mFade.setStartTime(AnimationUtils.currentAnimationTimeMillis() + rand.nextInt(20) * 1000);
        // Duration is 1 to 9 seconds: nextInt(9) gives 0..8, plus one, times 1000, so a draw of 4
        // gives 5000 ms.
        mFade.setDuration((rand.nextInt(9) + 1) * 1000);
        mFade.setRepeatCount(Animation.INFINITE);
        view.setAnimation(mFade);

    }

    public interface ItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setClickListener(ItemClickListener listener) {
        this.listener = listener;

    }
}
