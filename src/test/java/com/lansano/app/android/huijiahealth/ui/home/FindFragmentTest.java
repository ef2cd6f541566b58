/*
 * Hosts the find feed fragment in a bare FragmentActivity and drives its swipe layout. The first
 * load shows 5 items, a pull up appends a second page to make 7, a further pull up adds nothing,
 * and a pull down reloads back to the first 5. It then checks that tapping the first article opens
 * the web view at the test server's page for that article.
 */
package com.lansano.app.android.huijiahealth.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h3000dp")
public class FindFragmentTest extends ServerTestCase {

    @Test
    public void feedLoadsPageByPageAndOpensAnArticle() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up right
        // after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FindFragment()).commitNow();
        RecyclerView recycler = host.findViewById(R.id.findRecycler);
        View refresh = host.findViewById(R.id.findRefresh);
        waitFor(() -> recycler.getAdapter().getItemCount() == 5);

        // A negative distance pulls up to load the next page. A positive one pulls down and
        // refreshes, which resets the count from 7 to 5.
        pull(refresh, -400);
        waitFor(() -> recycler.getAdapter().getItemCount() == 7);
        pull(refresh, -400);  // the last page said there is no more
        // The always-true wait lets any load started by the last pull finish before the count is
        // checked, so a stray extra page would show as more than 7.
        waitFor(() -> true);
        assertEquals(7, recycler.getAdapter().getItemCount());
        pull(refresh, 400);
        waitFor(() -> recycler.getAdapter().getItemCount() == 5);

        View first = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("春季过敏高发，这些防护要做好", ((TextView) first.findViewById(R.id.findTitle)).getText().toString());
        first.performClick();
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(server.rootUrl() + "/page/find-1", article.getStringExtra("url"));
    }
}
