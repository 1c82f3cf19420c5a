/*
 * Adapter for the my-subscriptions list: each row shows a name, a description, an icon loaded
 * through BitmapUtils and a marker image that is visible when the subscription's topid is nonzero.
 * setEntities swaps in the list that SubscribeMyListActivity.loadEntities reads and redraws it.
 */
package com.eldero.android.product.components.base.subscribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.utils.BitmapUtils;
import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;

import java.util.ArrayList;

public class SubscribeItemAdapter extends BaseAdapter
{
    private Context context;
    private ArrayList<SubscribeEntity> entities;
    
    public SubscribeItemAdapter(Context context,
            ArrayList<SubscribeEntity> entities)
    {
        super();
        this.context = context;
        this.entities = entities;
    }
    
    public void setEntities(ArrayList<SubscribeEntity> entities)
    {
        this.entities = entities;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        // A null list means zero rows, so loadEntities can pass whatever the manager returned.
        if (entities != null)
        {
            return entities.size();
        }
        else
        {
            return 0;
        }
    }
    
    @Override
    public Object getItem(int position)
    {
        if (entities != null)
        {
            return entities.get(position);
        }
        else
        {
            return null;
        }
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        if (view == null)
        {
            // A row is inflated only when no recycled view is offered.
            view = LayoutInflater.from(context).inflate(
                    R.layout.subscribe_item, null);
        }
        
        final ImageView iconImageView = (ImageView) view
                .findViewById(R.id.subscribe_item_icon);
        TextView nameTextView = (TextView) view
                .findViewById(R.id.subscribe_item_name_txt);
        TextView infoTextView = (TextView) view
                .findViewById(R.id.subscribe_item_info_txt);
        ImageView bgImageView = (ImageView) view
                .findViewById(R.id.subscribe_item_info_img);
        
        // This is reached only for positions below getCount, so the list is non-null here.
        SubscribeEntity entity = (SubscribeEntity) getItem(position);
        // The cached bitmap is cleared before the check, so the icon is requested through
        // BitmapUtils on each bind.
        entity.setBitmap(null);
        
        nameTextView.setText(entity.getResourceName());
        infoTextView.setText(entity.getResourceInfo());
        
        // The old image is cleared first, so a recycled row does not show an earlier
        // subscription's icon while the new one loads.
        iconImageView.setImageBitmap(null);
        if (entity.getBitmap() != null)
        {
            iconImageView.setImageBitmap(entity.getBitmap());
        }
        else
        {
            BitmapUtils.loadBitmap(context, entity.getCateimgUrl(), null,
                    iconImageView,
                    new SubscribeItemImageListener(SubscribeItemAdapter.this));
        }
        
        // Rows with a topid set, for example by SubscribeMyTopClickListener to the maximum plus
        // one, show the marker; both branches set visibility, so recycled rows do not keep another
        // row's marker.
        if (entity.getTopid() != 0)
        {
            bgImageView.setVisibility(View.VISIBLE);
        }
        else
        {
            bgImageView.setVisibility(View.GONE);
        }
        
        return view;
    }
    
}
