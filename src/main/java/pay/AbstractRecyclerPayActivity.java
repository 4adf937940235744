/*
 * Payment screen base that shows a list. It fixes the layout and sets up a vertical recycler view
 * with an empty-state view whose hint comes from the subclass. It also sets the title and an
 * optional subtitle.
 */
package pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.paysdk.pay.widget.EmptyRecyclerView;
import com.live.darling.R;

public abstract class AbstractRecyclerPayActivity extends AbstractBasePayActivity
{
    public EmptyRecyclerView recyclerView;
    public TextView subtitleView;
    
    public AbstractRecyclerPayActivity() {
        super();
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.dy;
    }
    
    public abstract int getEmptyHint();
    
    /**
     * Runs after super.onCreate has set the content view and bound titleView, so these lookups
     * find views in the fixed layout.
     */
    public void initViews() {
        this.recyclerView = (EmptyRecyclerView)this.findViewById(R.id.sc);
        final View viewById = this.findViewById(R.id.x1);
        ((TextView)this.findViewById(R.id.vj)).setText(this.getEmptyHint());
        this.subtitleView = (TextView)this.findViewById(R.id.y3);
        if (this.titleView != null) {
            this.titleView.setText(R.string.kd);
        }
        // Orientation 1 is vertical, and false keeps items in normal order.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setEmptyView(viewById);
    }
    
    public final void setSubtitle(final String text) {
        // Null or empty text keeps the current subtitle, and calls made before initViews do
        // nothing.
        if (this.subtitleView != null && !TextUtils.isEmpty((CharSequence)text)) {
            this.subtitleView.setText((CharSequence)text);
        }
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.initViews();
    }
}
