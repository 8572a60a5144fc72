/*
 * Tests the ports flow from home: the list of shipped ports, the details screen, and the map,
 * video and wiki screens that details opens. shippedPorts reads ports.json from the app's assets
 * on its own, so each screen is checked against the file and not against the app's parsing of it.
 * openPorts lays the list out at a fixed size so its rows get bound, and openDetails taps one row
 * by index and returns that port's JSON object. Both the system back and on-screen back controls
 * are checked to return one level.
 */
package ports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import analytics.Analytics;
import app.ads.DiffCallbacks;
import app.ads.MarineDetailsAdapter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.veldelix.shipfinder.shiptracker.R;
import com.veldelix.shipfinder.shiptracker.marine.model.MarineDetailsModel;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.DetailsPortsFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.HomeFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.MapsFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PlayVideoFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PortsFragment;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ports list, port details, port map, video and wiki page, from home's ports tile. */
@RunWith(RobolectricTestRunner.class)
public class PortsTest extends AppScreens {

  /** The ports in the data file the app ships, read here independently of the app. */
  JSONArray shippedPorts() throws Exception {
    // The array's order is the list order that the tests index into.
    try (InputStream in = activity.getAssets().open("ports.json")) {
      // With the \A delimiter, next() returns the whole stream as one token.
      return new JSONArray(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
    }
  }

  RecyclerView openPorts() {
    click(R.id.cardLayout); // home's ports tile
    assertTrue("ports list expected, got " + current(), current() instanceof PortsFragment);
    RecyclerView list = view(R.id.portsRecyclerView);
    // Measure and layout make the RecyclerView bind rows; a row outside the 1080 by 1920 box has
    // no view holder, so findViewHolderForAdapterPosition returns null for it.
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    return list;
  }

  JSONObject openDetails(int index) throws Exception {
    // The row index is also the index into shippedPorts, since the list shows the ports in the
    // file's order.
    openPorts().findViewHolderForAdapterPosition(index).itemView.performClick();
    idle();
    assertTrue("port details expected, got " + current(), current() instanceof DetailsPortsFragment);
    return shippedPorts().getJSONObject(index);
  }

  @Test
  public void portsListShowsShippedPortsTapOpensDetailsBackLeaves() throws Exception {
    startHome();
    RecyclerView list = openPorts();
    JSONArray ports = shippedPorts();
    // More than one port, so the row-by-row order check can fail on a misordered list.
    assertTrue(ports.length() > 1);
    assertEquals(ports.length(), list.getAdapter().getItemCount());
    for (int i = 0; i < ports.length(); i++) {
      // Every row must fit in the layout box, since each is read through its bound view holder.
      View row = list.findViewHolderForAdapterPosition(i).itemView;
      assertEquals(ports.getJSONObject(i).getString("port_name"),
          ((TextView) row.findViewById(R.id.nameText)).getText().toString());
    }
    // A port that keeps its name but changes its other fields is a changed row, rebound on an update.
    MarineDetailsModel first = ((MarineDetailsAdapter) list.getAdapter()).getCurrentList().get(0);
    // The same name, with different coordinates and about text.
    MarineDetailsModel edited = new MarineDetailsModel(first.getPort_name(), 0.0, 0.0, "edited", "", "");
    // Same item by name but different contents, so DiffUtil reports a change and rebinds the row
    // instead of removing and inserting it.
    assertTrue(DiffCallbacks.INSTANCE.getPorts().areItemsTheSame(first, edited));
    assertFalse(DiffCallbacks.INSTANCE.getPorts().areContentsTheSame(first, edited));
    back(); // PortsFragmentCallback kind 2: logs, then pops to home
    assertTrue(current() instanceof HomeFragment);
    assertTrue(Analytics.getEvents().contains("PortsFragment_BackPress"));

    JSONObject port = openDetails(1);
    Bundle args = current().getArguments();
    // The port's fields arrive as fragment arguments: name as titleName, coordinates as lat and
    // long, and the links as Wiki and YouTube.
    assertEquals(port.getString("port_name"), args.getString("titleName"));
    assertEquals(port.getDouble("port_latitude"), args.getDouble("lat"), 0);
    assertEquals(port.getDouble("port_longitude"), args.getDouble("long"), 0);
    assertEquals(port.getString("port_about"), args.getString("About"));
    assertEquals(port.getString("port_wiki_link"), args.getString("Wiki"));
    assertEquals(port.getString("port_youtube_link"), args.getString("YouTube"));
  }

  @Test
  public void portDetailsShowAboutAndOpenMapVideoWikiBackLeaves() throws Exception {
    startHome();
    JSONObject port = openDetails(2);
    String name = port.getString("port_name");
    // The about text is shown unchanged.
    assertEquals(port.getString("port_about"), ((TextView) view(R.id.aboutText)).getText().toString());

    click(R.id.location);
    assertTrue(current() instanceof MapsFragment);
    Bundle args = current().getArguments();
    assertEquals(port.getDouble("port_latitude"), args.getDouble("lat"), 0);
    assertEquals(port.getDouble("port_longitude"), args.getDouble("long"), 0);
    assertEquals(name, args.getString("titleName"));
    back();

    click(R.id.liveVideo);
    assertTrue(current() instanceof PlayVideoFragment);
    assertEquals(port.getString("port_youtube_link"), current().getArguments().getString("videoID"));
    // Video and wiki open the same screen; the link arrives as videoID in both, and isFromWiki
    // tells them apart.
    assertFalse(current().getArguments().getBoolean("isFromWiki"));
    back();

    click(R.id.wikiText);
    assertTrue(current() instanceof PlayVideoFragment);
    assertEquals(port.getString("port_wiki_link"), current().getArguments().getString("videoID"));
    assertTrue(current().getArguments().getBoolean("isFromWiki"));
    assertEquals(name, current().getArguments().getString("titleName"));
    back();

    // Each back press so far returned one level, so details is still on top; one more returns to
    // the list.
    assertTrue(current() instanceof DetailsPortsFragment);
    back();
    assertTrue(current() instanceof PortsFragment);
    assertTrue(Analytics.getEvents().contains("DetailsPortsFragment_BackPress"));
  }

  @Test
  public void portMapMarksPortAndMovesCameraThereBackLeaves() throws Exception {
    startHome();
    JSONObject port = openDetails(3);
    click(R.id.location);
    GoogleMap map = ((MapsFragment) current()).getGoogleMap();
    LatLng where = new LatLng(port.getDouble("port_latitude"), port.getDouble("port_longitude"));
    List<Marker> markers = map.getMarkersForTest();
    // Exactly one marker, titled with the port name and placed at the port's coordinates; the
    // camera target is the same point.
    assertEquals(1, markers.size());
    assertEquals(port.getString("port_name"), markers.get(0).getTitle());
    assertEquals(where, markers.get(0).getPosition());
    assertEquals(where, map.getCameraPosition().target);

    // The map screen's own back control, found by its content description, rather than the system
    // back used elsewhere.
    View backButton = findByDescription(current().requireView(), "Back");
    backButton.performClick();
    idle();
    assertTrue(current() instanceof DetailsPortsFragment);
  }

  @Test
  public void videoPageLoadsLinkUnderTitleWithProgressUntilLoadedBackLeaves() throws Exception {
    startHome();
    JSONObject port = openDetails(0);
    click(R.id.liveVideo);
    WebView web = view(R.id.webView);
    View progress = view(R.id.progressBar);
    View loading = view(R.id.loadingText);
    // The shadow records the last URL given to the web view to load.
    assertEquals(port.getString("port_youtube_link"), shadowOf(web).getLastLoadedUrl());
    assertEquals(port.getString("port_name"), ((TextView) view(R.id.titleText)).getText().toString());
    // Until the page reports finished, the progress bar and loading text are shown.
    assertEquals(View.VISIBLE, progress.getVisibility());
    assertEquals(View.VISIBLE, loading.getVisibility());

    // The page engine reports the page loaded, through the client the screen set.
    shadowOf(web).getWebViewClient().onPageFinished(web, port.getString("port_youtube_link"));
    assertEquals(View.GONE, progress.getVisibility());
    assertEquals(View.GONE, loading.getVisibility());
    assertEquals(View.VISIBLE, web.getVisibility());

    // A further page (a link followed in the page) hides the web view again until it has loaded.
    shadowOf(web).getWebViewClient().onPageStarted(web, "https://policy.example/next", null);
    assertEquals(View.VISIBLE, progress.getVisibility());
    assertEquals(View.VISIBLE, loading.getVisibility());
    assertEquals(View.GONE, web.getVisibility());

    // The on-screen back button returns to details just as system back does.
    click(R.id.backBtn);
    assertTrue(current() instanceof DetailsPortsFragment);
  }

  static View findByDescription(View v, String description) {
    // String.valueOf turns a null description into the text "null", so a view without a
    // description never matches a label such as Back.
    if (description.contentEquals(String.valueOf(v.getContentDescription()))) return v;
    if (v instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = findByDescription(g.getChildAt(i), description);
        if (found != null) return found;
      }
    }
    return null;
  }
}
