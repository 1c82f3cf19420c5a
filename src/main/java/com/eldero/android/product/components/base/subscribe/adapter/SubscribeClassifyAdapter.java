/*
 * Adapter for the category list: each row shows the category name and its subscription count,
 * drawn in the theme colour with a line when the category's selected flag is set. setClassifies
 * replaces the whole list and redraws it; the selection itself is decided by
 * SubscribeClassifyClickListener, not here.
 */
package com.eldero.android.product.components.base.subscribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.product.components.base.subscribe.model.SubscribeClassifyEntity;

import java.util.ArrayList;

public class SubscribeClassifyAdapter extends BaseAdapter
{
    private Context context;
    private ArrayList<SubscribeClassifyEntity> classifies;
    
    public SubscribeClassifyAdapter(Context context,
            ArrayList<SubscribeClassifyEntity> classifies)
    {
        super();
        this.context = context;
        this.classifies = classifies;
    }
    
    public void setClassifies(ArrayList<SubscribeClassifyEntity> classifies)
    {
        this.classifies = classifies;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        // A null list counts as empty, so the ListView asks for no rows.
        if (classifies != null)
        {
            return classifies.size();
        }
        else
        {
            return 0;
        }
    }
    
    @Override
    public Object getItem(int position)
    {
        if (classifies != null)
        {
            return classifies.get(position);
        }
        else
        {
            return null;
        }
    }
    
    @Override
    public long getItemId(int position)
    {
        // The position doubles as the row id.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        if (view == null)
        {
            // A row is inflated only when no recycled view is offered; a recycled row keeps its
            // old state until the code below overwrites it.
            view = LayoutInflater.from(context).inflate(
                    R.layout.subscribe_classify_item, null);
        }
        
        TextView textView = (TextView) view
                .findViewById(R.id.subscribe_classify_item_txt);
        TextView lineTextView = (TextView) view
                .findViewById(R.id.subscribe_classify_item_line_txt);
        
        // There is no null check because getView is reached only for positions below getCount,
        // which is 0 for a null list.
        SubscribeClassifyEntity entity = classifies.get(position);
        // For example, the name News with a count of 12 shows as News 12.
        textView.setText(entity.getClassname() + " " + entity.getSubscribenum());
        // Both branches set the colour and the line visibility, so a recycled row never keeps the
        // look of a category with a different selection.
        if (entity.isSelected())
        {
            textView.setTextColor(context.getResources().getColor(
                    R.color.ui_theme_bjs));
            lineTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            textView.setTextColor(context.getResources().getColor(
                    R.color.categoray_top_title));
            lineTextView.setVisibility(View.GONE);
        }
        
        return view;
    }
    
}
