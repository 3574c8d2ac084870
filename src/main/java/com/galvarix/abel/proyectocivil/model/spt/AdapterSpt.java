/*
 * Shows a list of SptSondeo items in a RecyclerView, one card per item with its title, a
 * background color and a lock icon picked by whether the sondeo is completed. onCreateViewHolder
 * inflates the given layout and stores the parent's Context, which onBindViewHolder then hands to
 * bind for loading drawables. Each ViewHolder keeps the listener given to the adapter and reports
 * a row click with the holder's adapter position.
 */
package com.galvarix.abel.proyectocivil.model.spt;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvarix.abel.proyectocivil.R;
import com.galvarix.abel.proyectocivil.data.repository.SptSondeo.SptSondeo;

import java.util.List;

public class AdapterSpt extends RecyclerView.Adapter<AdapterSpt.ViewHolder>{

    /**
     * Set in onCreateViewHolder and read by onBindViewHolder, so it stays null until the first
     * holder has been created.
     */
    Context context;
    /**
     * Kept as passed in; getItemCount reads its size on each call, so the row count follows this
     * list.
     */
    private List<SptSondeo> sptSondeos;
    private int layout;
    RecyclerViewClickListener mListener;

    public  AdapterSpt(List<SptSondeo> sptSondeos, int layout, RecyclerViewClickListener listener){
        this.sptSondeos = sptSondeos;
        this.mListener = listener;
        this.layout = layout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the layout params of the root resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout,parent,false);
        context = parent.getContext();
        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(sptSondeos.get(position),context);
    }

    @Override
    public int getItemCount() {
        return sptSondeos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvSptSondeoTitulo;
        ImageView ivSptIcono;
        CardView cvItemSptSondeo;
        Context context;
        RecyclerViewClickListener mListener;

        public ViewHolder(View itemView, RecyclerViewClickListener listener){
            super(itemView);

            mListener = listener;
            itemView.setOnClickListener(this);

            cvItemSptSondeo = itemView.findViewById(R.id.cvItemSpt);
            ivSptIcono =  itemView.findViewById(R.id.ivIconoSptLock);
            tvSptSondeoTitulo = itemView.findViewById(R.id.tvSptSondeo);
        }

        public void bind(SptSondeo sptSondeo, Context context){
            tvSptSondeoTitulo.setText(sptSondeo.getTituloSondeo());
            // Both branches set the background and the icon, so a recycled holder never keeps the
            // previous item's color or lock state.
            if(sptSondeo.getSondeoCompletado()){
                cvItemSptSondeo.setBackgroundColor(Color.parseColor("#40AE9E"));
                ivSptIcono.setImageDrawable(context.getDrawable(R.drawable.ic_lock_open_variant));
            }else{
                cvItemSptSondeo.setBackgroundColor(Color.parseColor("#DC4E41"));
                ivSptIcono.setImageDrawable(context.getDrawable(R.drawable.ic_lock));
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
            // longer tied to adapter data, and that value is passed on as is.
            mListener.onClick(v,getAdapterPosition());
        }
    }

    /**
     * Receives the clicked row view and its adapter position.
     */
    public interface RecyclerViewClickListener {
        public void onClick(View view, int position);
    }

}
