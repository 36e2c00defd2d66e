/*
 * Shows an RSS feed as a list, limited either by item count or by age in days. The fragment reads
 * its feed URL, heading and limits from its arguments, binds an empty list to the RecyclerView,
 * then starts a background task that downloads the feed. The task picks a parser: a zero item
 * count selects day filtering, any other count selects count limiting. Both parsers walk the XML
 * with a pull parser, collecting fields into locals and building a News once the four required
 * ones are set inside an item. On the main thread the task swaps in an adapter over the parsed
 * list or shows a toast, while a non-cancelable progress dialog covers the load.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.adapters.FeedAdapter;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnItemClick;
import com.beldevio.android.appexe.apphavells.p1.models.News;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Frg_NewsList extends Fragment {

    /**
     * noOfNews selects the mode: zero means items are filtered by noOfDays, any other value caps
     * the item count.
     */
    int noOfNews, noOfDays;
    String rssFeedUrl, categoryName;
    List<News> newsList;
    FeedAdapter feedAdapter;
    TextView title;
    RecyclerView recyNews;
    View rootView;
    /**
     * Created by showProgress when the task starts and dismissed by hideProgress when it ends.
     */
    ProgressDialog progress = null;

    /**
     * The values go only into the arguments bundle, not into fields, so init reads them back the
     * same way whether the fragment was built here or recreated by the system.
     */
    public Frg_NewsList(String mrssFeedUrl, String categoryName, int noOfNews, int noOfDays) {
        Bundle args = new Bundle();
        args.putString("rssFeedUrl", mrssFeedUrl);
        args.putString("categoryName", categoryName);
        args.putInt("noOfNews", noOfNews);
        args.putInt("noOfDays", noOfDays);
        setArguments(args);
    }

    /** For the system to recreate the fragment; the feed and its limits come back from its arguments. */
    public Frg_NewsList() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated before init, because init looks up its views under rootView.
        rootView = inflater.inflate(R.layout.frg_channel, container, false);
        init();


        return rootView;
    }

    private void init() {
        // requireArguments throws IllegalStateException when no bundle was set; a missing key
        // reads as null for strings and 0 for ints, and a 0 noOfNews routes the load to day
        // filtering.
        rssFeedUrl = requireArguments().getString("rssFeedUrl");
        categoryName = requireArguments().getString("categoryName");
        noOfNews = requireArguments().getInt("noOfNews");
        noOfDays = requireArguments().getInt("noOfDays");
        newsList = new ArrayList<>();
        title = rootView.findViewById(R.id.txtTitle);
        recyNews = rootView.findViewById(R.id.recyChannles);
        title.setText(categoryName);
        // Gives the list an adapter over the still-empty newsList so the view has something to
        // bind before the download ends; onPostExecute replaces it.
        feedAdapter = new FeedAdapter(getActivity(), newsList);
        recyNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyNews.setAdapter(feedAdapter);
        // Runs on each view creation; the worker reads the URL and limit fields and assigns
        // newsList, which onPostExecute then uses on the main thread.
        new FetchFeedTask().execute();
        if (feedAdapter != null) {
            feedAdapter.OnItemClick(new OnItemClick() {
                @Override
                public void getPosition(int pos) {
                    Toast.makeText(getActivity(), "jhkjh", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Returns at most n items in feed order, or fewer if the document ends first; the stream is
     * closed in the finally block whether parsing succeeds or throws.
     */
    public List<News> parseFeedByNews(InputStream inputStream, int n) throws XmlPullParserException, IOException {
        String title = null;
        String link = null;
        String description = null;
        String author = null;
        String pubdate = null;
        boolean isItem = false;
        List<News> items = new ArrayList<>();

        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xmlPullParser.setInput(inputStream, null);

            // Moves past the prolog to the root element; XmlPullParserException is thrown if
            // anything other than whitespace comes first.
            xmlPullParser.nextTag();
            while (xmlPullParser.next() != xmlPullParser.END_DOCUMENT) {

                int eventType = xmlPullParser.getEventType();
                // Text and whitespace events have no name, so only tag events go on.
                String name = xmlPullParser.getName();
                if (name == null)
                    continue;

                // Of the end tags, only item matters, to leave item mode; all others are skipped.
                if (eventType == XmlPullParser.END_TAG) {
                    if (name.equalsIgnoreCase("item")) {
                        isItem = false;
                    }
                    continue;
                }

                if (eventType == XmlPullParser.START_TAG) {
                    if (name.equalsIgnoreCase("item")) {
                        isItem = true;
                        continue;
                    }
                }

                // Only a start tag other than item reaches this point.
                Log.d("MyXmlParser", "Parsing name ==> " + name);
                String result = "";
                // Reads the element's text, then nextTag consumes its end tag; for an empty
                // element result stays "", and the event read here is used up without the loop
                // looking at it.
                if (xmlPullParser.next() == XmlPullParser.TEXT) {
                    result = xmlPullParser.getText();
                    xmlPullParser.nextTag();
                }

                // Title and description are taken outside items too, so channel values are stored
                // first and then overwritten by each item's own, while link and pubDate count only
                // inside an item, so channel-level fields can never complete a record.
                if (name.equalsIgnoreCase("title")) {
                    title = result;
                } else if (name.equalsIgnoreCase("link") && isItem) {
                    link = result;
                } else if (name.equalsIgnoreCase("description")) {
                    description = result;
                } else if (name.equalsIgnoreCase("author")) {
                    author = result;
                } else if (name.equalsIgnoreCase("pubDate") && isItem) {
                    pubdate = result;
                }

                // Once title, link, description and pubDate are all set, in any order, one record
                // is complete; author is optional.
                if (title != null && link != null && description != null && pubdate != null) {
                    if (isItem) {
                        // The cap is checked before adding, so with n = 3 the fourth complete item
                        // ends the loop and three are returned; a negative n never matches and
                        // keeps every item.
                        if (items.size() == n) {
                            break;
                        }
                        News item = new News(title.trim(), description, link, author, pubdate);
                        items.add(item);
                    }

                    // Clearing isItem as well means link and pubDate that follow in the same item
                    // are ignored until the next item starts.
                    title = null;
                    link = null;
                    description = null;
                    pubdate = null;
                    isItem = false;
                }

            }

            return items;
        } finally {
            inputStream.close();
        }
    }

    /**
     * Walks the feed exactly as parseFeedByNews does, but keeps items by age and stops at the
     * first complete item more than n days old, so items after it are never read.
     */
    public List<News> parseFeedByDays(InputStream inputStream, int n) throws XmlPullParserException, IOException {
        String title = null;
        String link = null;
        String description = null;
        String author = null;
        String pubdate = null;
        boolean isItem = false;
        SimpleDateFormat sdf = null;
        List<News> items = new ArrayList<>();
        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xmlPullParser.setInput(inputStream, null);

            xmlPullParser.nextTag();
            while (xmlPullParser.next() != xmlPullParser.END_DOCUMENT) {

                int eventType = xmlPullParser.getEventType();
                String name = xmlPullParser.getName();
                if (name == null)
                    continue;

                if (eventType == XmlPullParser.END_TAG) {
                    if (name.equalsIgnoreCase("item")) {
                        isItem = false;
                    }
                    continue;
                }

                if (eventType == XmlPullParser.START_TAG) {
                    if (name.equalsIgnoreCase("item")) {
                        isItem = true;
                        continue;
                    }
                }

                Log.d("MyXmlParser", "Parsing name ==> " + name);
                String result = "";
                if (xmlPullParser.next() == XmlPullParser.TEXT) {
                    result = xmlPullParser.getText();
                    xmlPullParser.nextTag();
                }

                if (name.equalsIgnoreCase("title")) {
                    title = result;
                } else if (name.equalsIgnoreCase("link") && isItem) {
                    link = result;
                } else if (name.equalsIgnoreCase("description")) {
                    description = result;
                } else if (name.equalsIgnoreCase("author")) {
                    author = result;
                } else if (name.equalsIgnoreCase("pubDate") && isItem) {
                    pubdate = result;
                }

                if (title != null && link != null && description != null && pubdate != null) {
                    if (isItem) {
                        Date currentDate = null;
                        Date startDate = null;
                        // Both today and the item date go through dd/MM/yyyy, which drops the time
                        // of day, so the difference below is in whole calendar days.
                        sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String currentDateTime = sdf.format(new Date());
                        // Day and month names in pubDate are matched in English, as feeds write
                        // them; the Z field takes a numeric zone offset.
                        SimpleDateFormat originalFormat = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
                        String formatedDate=null;
                        try {
                              // The pubDate is parsed with its own offset and then formatted in
                              // the device's default zone, so the day compared is the local
                              // calendar day.
                              formatedDate = sdf.format(originalFormat.parse(pubdate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // An item whose pubDate does not parse is left out.
                        if (formatedDate != null) {
                            try {
                                currentDate = sdf.parse(currentDateTime);
                                startDate = sdf.parse(formatedDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            long difference = currentDate.getTime() - startDate.getTime();
                            // 1000*60*60*24 is 86,400,000 ms, which fits in an int; e.g. an item
                            // from two local days ago gives 172,800,000 / 86,400,000 = 2.
                            long days = (difference / (1000 * 60 * 60 * 24));
                            // An item exactly n days old is kept; n = 0 keeps only items from
                            // today, and future dates give a negative count and are kept.
                            if (days > n) {
                                break;
                            }
                            News item = new News(title, description, link, author, pubdate);
                            items.add(item);
                        }
                    }

                    title = null;
                    link = null;
                    description = null;
                    pubdate = null;
                    isItem = false;
                }

            }

            return items;
        } finally {
            inputStream.close();
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, doInBackground on a worker thread.
     */
    private class FetchFeedTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            showProgress("loading");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // A null or empty URL returns false before any network access, which ends in the
            // invalid-URL toast.
            if (TextUtils.isEmpty(rssFeedUrl)) {
                return false;
            }

            try {
                URL url = new URL(rssFeedUrl);
                // A malformed URL throws MalformedURLException, an IOException, so it also ends in
                // the false result below.
                InputStream inputStream = url.openConnection().getInputStream();
                // A zero item count selects the days limit.
                if (noOfNews == 0)
                    newsList = parseFeedByDays(inputStream, noOfDays);
                else
                    newsList = parseFeedByNews(inputStream, noOfNews);

                return true;
            } catch (IOException e) {
                Log.e("", "Error", e);
            } catch (XmlPullParserException e) {
                Log.e("", "Error", e);
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // The dialog is dismissed before the activity check, so it does not stay up when the
            // fragment has been detached.
            hideProgress();
            // A screen left while the feed loaded has nothing to show it on.
            if (getActivity() == null) return;
            if (success) {
                // newsList was replaced on the worker, so the adapter built in init still holds
                // the old empty list; a new adapter is needed to show the results.
                feedAdapter = new FeedAdapter(getActivity(), newsList);
                recyNews.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyNews.setAdapter(feedAdapter);
                // Fill RecyclerView
            } else {
                Toast.makeText(getActivity(),
                        "Enter a valid Rss feed url", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Each call makes a new dialog; setCancelable(false) keeps the back key from closing it while
     * the feed loads.
     */
    private void showProgress(String msg) {
        progress = new ProgressDialog(getActivity());
        progress.setMessage(msg);
        progress.setCancelable(false);
        if (progress != null)
            progress.show();
    }

    /**
     * Called only from onPostExecute, after onPreExecute has created the dialog.
     */
    private void hideProgress() {
        if (progress.isShowing() && progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Parses both strings as dd/MM/yyyy and returns the span from the later of the created date
     * and today up to the expire date, as a millisecond count in decimal text.
     */
    public  String getCountOfDays(String createdDateString, String expireDateString)
    {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        Date startDate = null,endDate=null,currentDate=null;
        try {
            startDate = sdf.parse(createdDateString);
            endDate = sdf.parse(expireDateString);
            currentDate=sdf.parse(sdf.format(new Date()));        } catch (ParseException e) {
            e.printStackTrace();
        }

              int year1=0,month1=0,day1=0;
        // A created date still in the future is used as the start; otherwise counting begins
        // today.
        if(startDate.after(currentDate)){
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(startDate);
            year1= cal1.get(Calendar.YEAR);
            month1=cal1.get(Calendar.MONTH);//Note: zero based!
            day1=cal1.get(Calendar.DAY_OF_MONTH);
        }
        else
        {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(currentDate);
            year1= cal1.get(Calendar.YEAR);
            month1=cal1.get(Calendar.MONTH);//Note: zero based!
            day1=cal1.get(Calendar.DAY_OF_MONTH);         }

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(endDate);
        int year2= cal2.get(Calendar.YEAR);
        int month2=cal2.get(Calendar.MONTH);//Note: zero based!
        int day2=cal2.get(Calendar.DAY_OF_MONTH);

        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();
        // clear() before set() zeroes the time fields, so both calendars sit at midnight; e.g.
        // today to two days later gives "172800000".
        date1.clear(); date1.set(year1,month1,day1); date2.clear(); date2.set(year2, month2, day2);
        long diff = date2.getTimeInMillis() - date1.getTimeInMillis();
        String diffInDays = String.valueOf(diff);
        return diffInDays;
    }

}
