/*
 * Adapter for the resource list on the category screen. Each row shows a name, a description, an
 * icon loaded through BitmapUtils and a check image chosen by whether CommonUtil finds the
 * resource among the subscribed ones. The adapter owns a SubscribeManager tied to its own
 * SubscribeInfoHandler, so toggle replies from row taps come back here and redraw the list, which
 * recomputes every check image.
 */
package com.eldero.android.product.components.base.subscribe.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.utils.BitmapUtils;
import com.eldero.android.platform.utils.CommonUtil;
import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeManager;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class SubscribeInfoAdapter extends BaseAdapter
{
    /**
     * Receives the replies from this adapter's SubscribeManager.
     */
    public Handler handler;
    private Context context;
    private ArrayList<SubscribeEntity> entities;
    private String loginId;
    private SubscribeManager subscribeModel;
    
    /**
     * These static accessors give SubscribeEntityClickListener and the other classes in this
     * package the private state they need.
     */
    static ArrayList<SubscribeEntity> entitiesOf(SubscribeInfoAdapter adapter)
    {
        return adapter.entities;
    }
    
    static String loginIdOf(SubscribeInfoAdapter adapter)
    {
        return adapter.loginId;
    }
    
    static SubscribeManager subscribeModelOf(SubscribeInfoAdapter adapter)
    {
        return adapter.subscribeModel;
    }
    
    public SubscribeInfoAdapter(Context context,
            ArrayList<SubscribeEntity> entities, String loginId)
    {
        super();
        this.context = context;
        this.entities = entities;
        this.loginId = loginId;
        
        // The handler has to exist before the manager, because the manager is built with it.
        handler = new SubscribeInfoHandler(SubscribeInfoAdapter.this);
        
        subscribeModel = new SubscribeManager(context, handler);
    }
    
    public void setEntities(ArrayList<SubscribeEntity> entities)
    {
        this.entities = entities;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        // A null list gives zero rows, which is how the list starts when the activity passes null.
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
            view = LayoutInflater.from(context).inflate(
                    R.layout.subscribe_info_item, null);
        }
        
        final ImageView iconImageView = (ImageView) view
                .findViewById(R.id.subscribe_info_icon);
        TextView nameTextView = (TextView) view
                .findViewById(R.id.subscribe_info_name_txt);
        TextView infoTextView = (TextView) view
                .findViewById(R.id.subscribe_info_content_txt);
        final ImageView selectedImageView = (ImageView) view
                .findViewById(R.id.subscribe_info_selected_img);
        LinearLayout distributeLayout = (LinearLayout) view
                .findViewById(R.id.subscribe_info_distribute_layout);
        ProgressBar progressBar = (ProgressBar) view
                .findViewById(R.id.subscribe_info_progressBar);
        
        // getItem does not return null here, because getView is reached only for positions below a
        // nonzero getCount.
        SubscribeEntity entity = (SubscribeEntity) getItem(position);
        // Clearing the cached bitmap sends the check below to BitmapUtils on every bind; the click
        // listener attached next is rebuilt on each bind, so it carries this row's entity and
        // position.
        entity.setBitmap(null);
        
        // 点击选中布局
        distributeLayout.setOnClickListener(new SubscribeEntityClickListener(
                SubscribeInfoAdapter.this, selectedImageView, progressBar,
                entity, position));
        
        nameTextView.setText(entity.getResourceName());
        infoTextView.setText(entity.getResourceInfo());
        
        // The old image is cleared first, so a recycled row does not show another resource's icon
        // while the new one loads.
        iconImageView.setImageBitmap(null);
        if (entity.getBitmap() != null)
        {
            iconImageView.setImageBitmap(entity.getBitmap());
        }
        else
        {
            // When the icon arrives, SubscribeInfoImageListener stores it on the entity and
            // redraws, provided the view's tagged entity still has this URL.
            BitmapUtils.loadBitmap(context, entity.getCateimgUrl(), null,
                    iconImageView,
                    new SubscribeInfoImageListener(SubscribeInfoAdapter.this));
        }
        // Both branches set the image, so a recycled row never keeps another resource's check
        // state.
        if (CommonUtil.listSubscribeIsContainObj(entity))
        {
            selectedImageView.setImageResource(R.drawable.choose_selected);
        }
        else
        {
            selectedImageView.setImageResource(R.drawable.choose_unselected);
        }
        
        return view;
    }
    
}
