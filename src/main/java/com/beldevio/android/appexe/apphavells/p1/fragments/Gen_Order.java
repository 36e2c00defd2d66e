/*
 * Lets a user pick products and quantities, put them in a cart saved in SharedPreferences, and
 * turn the cart into one order per division. Products come from three sources: a division pick
 * that loads pList, a sub-division pick that filters it into filterBYsubDivList, and a
 * material-code search, typed or spoken, that reloads pList. A free-text SKU filter copies
 * matching rows into SearchpList, and the Add and cart code read SearchpList first, then
 * filterBYsubDivList, then pList. Add calls GetProfileDetails, then GETDEALER, and only then
 * addItemtoCartnew, which saves the cart under TAG_ORDER. The cart button calls goNext and then
 * GETORDER_ID, which saves the orders under TAG_MULTI_ORDER and opens OrderSubmit.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.beldevio.android.appexe.apphavells.p1.Actvities.OrderActivity;
import com.beldevio.android.appexe.apphavells.p1.Actvities.OrderSubmit;
import com.beldevio.android.appexe.apphavells.p1.DBhelper;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.adapters.NewAdapter;
import com.beldevio.android.appexe.apphavells.p1.common.Category;
import com.beldevio.android.appexe.apphavells.p1.common.Common;
import com.beldevio.android.appexe.apphavells.p1.common.GOrder;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnDataChanges;
import com.beldevio.android.appexe.apphavells.p1.models.Dealer;
import com.beldevio.android.appexe.apphavells.p1.models.Distributors;
import com.beldevio.android.appexe.apphavells.p1.models.Order;
import com.beldevio.android.appexe.apphavells.p1.models.OrderItems;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose collections, preferences and views are all created in init, which onCreateView
 * calls before it wires any listener. Every server call goes through ServiceHandler with a
 * callback, so each step of the add and checkout chains starts the next one from inside its own
 * success handler.
 */
public class Gen_Order extends Fragment {
    ListView ListRec;
    EditText Date1;
    Button Add;
    Button viewCart;
    TextView prdCount;
    EditText searchSku;
    AutoCompleteTextView autoDiv, autoSubDiv;
    /**
     * Static, so each newly created instance overwrites them with its own views. Each reset writes
     * the label string followed by a newline and "0".
     */
    public static TextView TTLAMT, TTLQTY, TTLSKU;
    /**
     * CatG/CatGCode and SubCatG/SubCatGCode are parallel lists: index i of the names list matches
     * index i of the codes list. Lookups find a code by the position of the selected name.
     */
    ArrayList<String> CatG, SubCatG, MatCodes, CatGCode, SubCatGCode;
    DBhelper dBhelper;
    ImageButton btnType, btnTypeDiv;
    /**
     * mOrderList holds one Order per division and is rebuilt by goNext. orderList is the cart,
     * reloaded from the TAG_ORDER preference before it is read or extended.
     */
    List<Order> mOrderList;
    List<OrderItems> orderList;
    List<GOrder> Mylist;
    GOrder go;
    OnDataChanges onDataChanges;
    NewAdapter newAdapter;
    EditText matSearch;
    String matCode;
    String MDM_CODE, sfCode;
    public static  final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    /**
     * pList holds products loaded from the server. filterBYsubDivList holds the pList rows of the
     * chosen sub-division. SearchpList holds copies of rows matching the SKU text filter.
     * Whichever of the last two is non-empty takes priority over pList when items are counted or
     * added.
     */
    List<Category> pList, SearchpList, filterBYsubDivList;
    OrderItems orderItems;
    Order order;
    /**
     * divName and divCode are set when a division is picked from the dropdown. divCode is later
     * appended to the dealer lookup when a division is selected.
     */
    String divName, divCode, CurrentDAteTime;
    List<Dealer> dealerList;
    String subSkuName, orderNo;
    /**
     * qtyValue is overwritten with the quantity of each product added to the cart, so it ends up
     * holding the last one.
     */
    public int qtyValue, qtySearchvalue;
    String Status = "", DivCode = "", SubDivCOde = "";
    ProgressDialog progress=null;
    Context context;
    int zeroQaunProduct=0;
    protected SpeechRecognizer speechRecognizer;
    private final int REQ_CODE = 100;
    RecyclerView listItems;
    boolean isSearch = false;
    CoordinatorLayout coordinatorLayout;
    BottomSheetBehavior behavior;
    ImageView tapImage,waveImage,closeWave,crossImg,mikeImage,refreshImg;
    TextView tryText,tapText;
    /**
     * JSON array of {"DivisionCode": code} objects. The Add handler rebuilds it, and GETDEALER
     * sends it as DivisionList.
     */
    JSONArray divisionArray;
    String ORDER_NO, responseString;
    /**
     * Preference keys. TAG_ORDER holds the cart items, TAG_MULTI_ORDER holds the per-division
     * orders with their ids, and TAG_DEALER_LIST holds the dealer mapping per division. All are
     * JSON written by Gson.
     */
    public static final String USER_CODE = "usercode";
    public static final String TAG_ORDER = "tag_order";
    public static final String TAG_MULTI_ORDER = "tag_multi_order";
    public static final String TAG_DEALER_LIST = "tag_dealer_list";
    /**
     * Collects material codes that match the material search text in the text watcher.
     */
    ArrayList<String> arrayList = new ArrayList<String>();
    /**
     * Request code for the microphone permission, compared in onRequestPermissionsResult.
     */
    private int REQUEST_MICROPHONE = 111;
    View rootView;
    /**
     * Keeps the passed activity as a context. The no-argument constructor below is the one the
     * framework uses when it recreates the fragment, and in that case context stays null.
     */
    public Gen_Order(Activity context) {
        this.context = context;
    }

    public Gen_Order() {

    }
    boolean isAdded=false;
    /**
     * Builds or reuses the view, binds fields through init, sets the totals to zero, wires the
     * search, dropdown and Add listeners, and starts the asynchronous division request.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {

        // A non-null getView means a view already exists for this fragment, so it is reused
        // instead of inflating a second layout.
        rootView = (getView() != null) ? getView() :
                inflater.inflate(R.layout.frg_gen_order, container, false);
        init(rootView);
        TTLQTY.setText(getString(R.string.ttl_qty)+" \n0");
        TTLAMT.setText(getString(R.string.ttl_amt)+" \n0");
        TTLSKU.setText(getString(R.string.ttl_sku)+" \n0");
        // Touching the material field hides the voice sheet. Returning false lets the touch go on
        // to the normal focus and cursor handling.
        matSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return false;
            }
        });
        // Only the keyboard search action is handled. For example, "AB" shows the three-character
        // toast, while "ABC" hides the sheet and queries the server by material code. Returning
        // true consumes the search action so the keyboard does not process it further.
        matSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (matSearch.getText().toString().length() >= 3) {
                        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        GetAllProductsByKey();
                    } else {
                        Toast.makeText(getActivity(), "ENTER ATLEAST THREE CHARACTERS TO SEARCH", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
        // Clears the division field before voice input, because a spoken result leads to a
        // material-code search that replaces the division selection.
        mikeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autoDiv.setText("");
                audioPermission();
            }
        });
        // Filters the already loaded products on the device. There is no server call, and a blank
        // query restores the unfiltered list.
        searchSku.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchSku(searchSku.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        // Runs asynchronously, so CatG stays empty until the response arrives, and an earlier tap
        // on the division field shows an empty dropdown. The adapter below starts out bound to the
        // shared pList.
        GetDivisions();
        newAdapter = new NewAdapter(getActivity(), pList);
        ListRec.setAdapter(newAdapter);
        newAdapter.notifyDataSetChanged();
        autoDiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The division dropdown is offered only while the "division_name" preference is
                // blank. When a name is stored there, tapping does nothing.
                if (sharedpreferences.getString("division_name", "").equalsIgnoreCase("")) {
                    ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.dropdown_item, CatG);
                    autoDiv.setAdapter(adapter);
                    autoDiv.showDropDown();
                }
            }
        });

        btnTypeDiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharedpreferences.getString("division_name", "").equalsIgnoreCase("")) {
                    ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.dropdown_item, CatG);
                    autoDiv.setAdapter(adapter);
                    autoDiv.showDropDown();
                }
            }
        });

        // SubCatG is filled by GetSubDiv after a division pick. Before any division is chosen,
        // this dropdown shows whatever the list last held.
        autoSubDiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.dropdown_item, SubCatG);
                autoSubDiv.setAdapter(adapter);
                autoSubDiv.showDropDown();
            }
        });

        btnType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.dropdown_item, SubCatG);
                autoSubDiv.setAdapter(adapter);
                autoSubDiv.showDropDown();
            }
        });
        autoDiv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Finds the code by looking up the selected text rather than using position. The
                // text must exactly equal one CatG entry: indexOf would otherwise give -1, and
                // CatGCode.get(-1) throws IndexOutOfBoundsException.
                int posNew = CatG.indexOf(autoDiv.getText().toString());
                // A new division starts from a clean state: totals reset, sub-division cleared,
                // products emptied, and the SKU filter hidden until products load.
                TTLQTY.setText(getString(R.string.ttl_qty)+"\n0");
                TTLAMT.setText(getString(R.string.ttl_amt)+"\n0");
                TTLSKU.setText(getString(R.string.ttl_sku)+"\n0");
                autoSubDiv.setText("");
                pList.clear();
                newAdapter.notifyDataSetChanged();
                searchSku.setVisibility(View.GONE);
                divName = autoDiv.getText().toString();
                divCode = CatGCode.get(posNew);
                DivCode = CatGCode.get(posNew);
                // GetSubDiv reads the division code from preferences, not from a field, so it must
                // be written first. apply() updates the in-memory preferences at once, so the read
                // that follows sees the new value.
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("division_code", CatGCode.get(posNew));
                editor.apply();
                // Product loading and sub-division loading run as two independent requests, and
                // their responses may arrive in either order.
                GetAllProductsByDiv(CatGCode.get(posNew));
               GetSubDiv();
            }
        });
        autoSubDiv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the sub-division code from the selected text, with the same exact-match
                // rule as the division lookup. It then keeps the pList rows whose sub-division
                // code matches, ignoring case. For example, with codes S1, S2, S1 in pList and S1
                // chosen, rows 0 and 2 are shown through a new adapter.
                int pos = SubCatG.indexOf(autoSubDiv.getText().toString());
                SubDivCOde = SubCatGCode.get(pos);
                subSkuName = autoSubDiv.getText().toString();
                           // The earlier filter result is cleared first, so picking another
                           // sub-division replaces the rows instead of adding to them.
                           if(filterBYsubDivList.size()>0){
                            filterBYsubDivList.clear();
                           }
                                for (int i = 0; i < pList.size(); i++) {
                                    if(pList.get(i).getSubdivCode().equalsIgnoreCase(SubDivCOde)){
                                        filterBYsubDivList.add(pList.get(i));
                                    }
                                        }


                                newAdapter = new NewAdapter(getActivity(), filterBYsubDivList);
                                ListRec.setAdapter(newAdapter);
                                newAdapter.notifyDataSetChanged();
            }
        });
        // Counts products with a positive quantity in the list that has priority. When no division
        // is picked, it also gathers their division codes. Nothing reaches the cart here: at least
        // one counted product starts the profile, dealer and cart chain.
        Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int qtyval=0;
                if (SearchpList.size() > 0) {
                    divisionArray = new JSONArray();
                    for (int i = 0; i < SearchpList.size(); i++) {
                        // A blank or "NULL" quantity is skipped before parsing. Any other
                        // non-numeric text makes Integer.parseInt throw NumberFormatException.
                        if (!SearchpList.get(i).getQuanity().equalsIgnoreCase("") && !SearchpList.get(i).getQuanity().equalsIgnoreCase("NULL") && SearchpList.get(i).getQuanity() != null) {
                            if(Integer.parseInt(SearchpList.get(i).getQuanity())>0) {
                                qtyval=qtyval+1;
                                JSONObject divsionObject = new JSONObject();
                                // With a division selected, no codes are collected here and
                                // divisionArray stays empty. GetProfileDetails later appends the
                                // selected division code instead.
                                if (autoDiv.getText().toString().trim().length() == 0) {
                                    try {
                                        divsionObject.put("DivisionCode", SearchpList.get(i).getDivCode());
                                    } catch (JSONException e) {
                                    }
                                    divisionArray.put(divsionObject);
                                }
                            }
                        }
                    }
                } else if (filterBYsubDivList.size() > 0) {
                    divisionArray = new JSONArray();
                    for (int i = 0; i < filterBYsubDivList.size(); i++) {
                        if (!filterBYsubDivList.get(i).getQuanity().equalsIgnoreCase("") && !filterBYsubDivList.get(i).getQuanity().equalsIgnoreCase("NULL") && filterBYsubDivList.get(i).getQuanity() != null) {
                            if(Integer.parseInt(filterBYsubDivList.get(i).getQuanity())>0) {
                                qtyval=qtyval+1;
                            JSONObject divsionObject = new JSONObject();
                            if (autoDiv.getText().toString().trim().length() == 0) {
                                try {
                                    divsionObject.put("DivisionCode", filterBYsubDivList.get(i).getDivCode());
                                } catch (JSONException e) {
                                }
                                divisionArray.put(divsionObject);
                            }
                        }
                    }
                    }
                } else {
                    divisionArray = new JSONArray();
                    for (int i = 0; i < pList.size(); i++) {
                        if (!pList.get(i).getQuanity().equalsIgnoreCase("") && !pList.get(i).getQuanity().equalsIgnoreCase("NULL") && pList.get(i).getQuanity() != null) {
                            if(Integer.parseInt(pList.get(i).getQuanity())>0) {
                                qtyval=qtyval+1;
                            JSONObject divsionObject = new JSONObject();
                            if (autoDiv.getText().toString().trim().length() == 0) {
                                try {
                                    divsionObject.put("DivisionCode", pList.get(i).getDivCode());
                                } catch (JSONException e) {
                                }
                                // Checks for a duplicate by searching the serialized array text
                                // for the serialized object. For example, the text
                                // [{"DivisionCode":"D1"}] already contains {"DivisionCode":"D1"},
                                // so three D1 products add one entry. Only this pList branch makes
                                // the check.
                                if(divisionArray.length()==0){
                                    divisionArray.put(divsionObject);
                                }else{
                                    if(divisionArray==null){
                                        divisionArray.put(divsionObject);
                                     }else {
                                        // each division is sent only once
                                        if(!divisionArray.toString().contains(divsionObject.toString())) {
                                            divisionArray.put(divsionObject);
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
                }
                // qtyval is the number of products with a positive quantity, not the sum of their
                // quantities.
                if (qtyval>0) {
                    GetProfileDetails();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.pls_select_product), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rootView;
    }

    /**
     * Creates every collection and binds every view before any listener or callback can use them.
     * It also stores this fragment's name in OrderActivity's static field and starts with the
     * voice sheet hidden.
     */
    public void init(View view) {
        divisionArray=new JSONArray();
        filterBYsubDivList = new ArrayList<>();
        crossImg=view.findViewById(R.id.imageCross);
        refreshImg=view.findViewById(R.id.imgRefresh);
        mikeImage=view.findViewById(R.id.image_mick);
        OrderActivity.className = "Gen_Order";
        MatCodes = new ArrayList<>();
        dealerList = new ArrayList<>();
        dBhelper = new DBhelper(getActivity());
        mOrderList = new ArrayList<>();
        orderList = new ArrayList<>();
        SearchpList = new ArrayList<>();
        // All data kept across calls (cart, dealers, orders, division code, user code) is stored
        // in this private "MyPrefs" file.
        sharedpreferences = this.getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        pList = new ArrayList<>();
        CatG = new ArrayList<>();
        SubCatG = new ArrayList<>();
        CatGCode = new ArrayList<>();
        SubCatGCode = new ArrayList<>();
        prdCount=view.findViewById(R.id.txtCount);
        matSearch=view.findViewById(R.id.textMat);
        TTLAMT=view.findViewById(R.id.ttlAmt);
        TTLQTY=view.findViewById(R.id.ttlQty);
        TTLSKU=view.findViewById(R.id.ttlSku);
        viewCart=view.findViewById(R.id.btnCart);
        searchSku=view.findViewById(R.id.editSerach);
        autoDiv=view.findViewById(R.id.textDiv);
        autoSubDiv=view.findViewById(R.id.textSubDiv);
        Add=view.findViewById(R.id.addList);
        btnTypeDiv=view.findViewById(R.id.btnTypeDiv);
        btnType=view.findViewById(R.id.btnType);
        Date1=view.findViewById(R.id.textDdate);
        ListRec=view.findViewById(R.id.listOItems);
        coordinatorLayout= (CoordinatorLayout)view.findViewById(R.id.coordinatorLayout);
        View bottomSheet=view.findViewById(R.id.bottom_sheet);
        waveImage=view.findViewById(R.id.imageWave);
        closeWave=view.findViewById(R.id.imgCross);
        tryText=view.findViewById(R.id.txtSpeak);
        tapText=view.findViewById(R.id.txtTap);
        tapImage=view.findViewById(R.id.img_tap);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a child of a
        // CoordinatorLayout with a bottom-sheet behavior, so the layout must keep that structure.
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        tapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSpeaking();
            }
        });
        tryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSpeaking();
            }
        });

        crossImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matSearch.setText("");
            }
        });
        // Cancels and releases the recognizer, then clears the field so that startSpeaking and
        // onDestroy do not use the released instance.
        closeWave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speechRecognizer != null) {
                    speechRecognizer.cancel();
                    speechRecognizer.destroy();
                    speechRecognizer = null;
                }
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        // Returns the screen to its first state: all three product lists emptied, every input text
        // cleared, the SKU filter hidden, and the selectors and material field enabled again.
        refreshImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pList.clear();
                SearchpList.clear();
                filterBYsubDivList.clear();
                newAdapter.notifyDataSetChanged();
                matSearch.setText("");
                autoDiv.setText("");
                autoSubDiv.setText("");
                searchSku.setText("");
                searchSku.setVisibility(View.GONE);
                autoDiv.setEnabled(true);
                autoSubDiv.setEnabled(true);
                btnTypeDiv.setEnabled(true);
                btnType.setEnabled(true);
                matSearch.setEnabled(true);

            }
        });
        // Switches between the clear and microphone icons based on whether the field is empty. Any
        // edit, including text set by code, hides the voice sheet.
        matSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                if (charSequence.toString().length() > 0) {
                    crossImg.setVisibility(View.VISIBLE);
                    mikeImage.setVisibility(View.GONE);
                } else {
                    crossImg.setVisibility(View.INVISIBLE);
                    mikeImage.setVisibility(View.VISIBLE);
                }
                // Matching starts at four characters, one more than the three required by the
                // search action. For "abcd", each code is tested for "abcd" or "ABCD", so
                // mixed-case codes match only if one of those two forms appears in them.
                if (charSequence.toString().length() > 3) {
                    for (int i3 = 0; i3 < MatCodes.size(); i3++) {
                        if (MatCodes.get(i3).contains(charSequence.toString().toLowerCase()) || MatCodes.get(i3).contains(charSequence.toString().toUpperCase())) {
                            arrayList.add(MatCodes.get(i3));
                        }
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Checkout starts only when the in-memory cart has items. That cart is refreshed from
        // preferences in onResume and in addItemtoCartnew.
        viewCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderList.size() > 0) {
                    pList.clear();
                    goNext();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.no_product), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts the mobile number stored under "retmob" and, on code "00", appends each row's Names
     * and codes to the parallel division lists. The lists are not cleared first, so each further
     * call adds its rows to the existing entries.
     */
    private void GetDivisions() {
        try {
            JSONObject divObj = new JSONObject();
            divObj.put("ActionTypes", "OnlineOrderSKUCategory");
            divObj.put("MobileNo", sharedpreferences.getString("retmob", ""));
            ServiceHandler registerServiceHandler = new ServiceHandler(getActivity());
            registerServiceHandler.StringRequest(Request.Method.POST,divObj, "https://services.example/api/base/GetUserDrpCode", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String responseData = jsonObject.getString("ResponseData");
                        String responseCode = jsonObject.getString("ResponseCode");
                        String responseMessage = jsonObject.getString("ResponseMessage");
                        Log.d("DAta", responseData);
                        // Only the exact text "[]" is treated as an empty result, and this check
                        // comes before the response code.
                        if (responseData.equals("[]")) {
                            Toast.makeText(getActivity(), "No Divisions Found", Toast.LENGTH_SHORT).show();
                        } else {
                            if (responseCode.equalsIgnoreCase("00")) {
                                JSONArray jsonResponseData = new JSONArray(jsonObject.getString("ResponseData"));
                                for (int i = 0; i < jsonResponseData.length(); i++) {
                                    JSONObject finalObject = jsonResponseData.getJSONObject(i);
                                    CatG.add(finalObject.getString("Names"));
                                    CatGCode.add(finalObject.getString("codes"));
                                }
                            } else {
                                Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the sub-divisions of the division code stored in preferences. A successful result
     * replaces both parallel lists. An empty result clears only the names list, SubCatG.
     */
    private void GetSubDiv() {
        try {
            JSONObject divObj = new JSONObject();
            divObj.put("ActionTypes", "SKUSubCategory");
            divObj.put("SKUCode", sharedpreferences.getString("division_code", ""));
            ServiceHandler registerServiceHandler = new ServiceHandler(getActivity());
            registerServiceHandler.StringRequest(Request.Method.POST,divObj, "https://services.example/api/base/GetUserDrpCode", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String responseData = jsonObject.getString("ResponseData");
                        String responseCode = jsonObject.getString("ResponseCode");
                        String responseMessage = jsonObject.getString("ResponseMessage");
                        Log.d("DAta", responseData);
                        if (responseData.equals("[]")) {
                            SubCatG.clear();
                            Toast.makeText(getActivity(), "No Divisions Found", Toast.LENGTH_SHORT).show();
                        } else {
                            if (responseCode.equalsIgnoreCase("00")) {
                                JSONArray jsonResponseData = new JSONArray(jsonObject.getString("ResponseData"));

                                SubCatG.clear();
                                SubCatGCode.clear();
                                for (int i = 0; i < jsonResponseData.length(); i++) {
                                    JSONObject finalObject = jsonResponseData.getJSONObject(i);
                                    SubCatG.add(finalObject.getString("Names"));
                                    SubCatGCode.add(finalObject.getString("codes"));
                                }
                            } else {
                                Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests the products of the stored division and of the current SubDivCOde. The rows replace
     * pList in place, so the current adapter stays bound, and it is notified after each row is
     * added.
     */
    private void GetAllProducts() {
        try {
            JSONObject prdObj = new JSONObject();
            prdObj.put("ActionType", "GetProduct");
            prdObj.put("UserCode", sharedpreferences.getString("usercode", ""));
            prdObj.put("SkuCategory", sharedpreferences.getString("division_code", ""));
            prdObj.put("SkuSubCategory", SubDivCOde);
            ServiceHandler registerServiceHandler = new ServiceHandler(getActivity());
            registerServiceHandler.StringRequest(Request.Method.POST,prdObj, "https://services.example/api/Transction/GetProductByCatSubCat", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String responseData = jsonObject.getString("ResponseData");
                        String responseCode = jsonObject.getString("ResponseCode");
                        String responseMessage = jsonObject.getString("ResponseMessage");
                        Log.d("DAta", responseData);
                        if (responseData.equals("[]")) {
                            pList.clear();
                            newAdapter.notifyDataSetChanged();
                            Toast.makeText(getActivity(), "NO PRODUCT FOUND", Toast.LENGTH_SHORT).show();
                        } else {
                            if (responseCode.equalsIgnoreCase("00")) {
                                JSONArray jsonResponseData = new JSONArray(jsonObject.getString("ResponseData"));
                                Add.setVisibility(View.VISIBLE);
                                pList.clear();
                                    for (int i = 0; i < jsonResponseData.length(); i++) {
                                        JSONObject finalObject = jsonResponseData.getJSONObject(i);
                                        // Category arguments in order: name, price, two blank
                                        // strings, code, discount, unit, category name and code,
                                        // sub-category name and code. String.valueOf on a JSON
                                        // null gives the text "null", whereas getString throws
                                        // JSONException when Price or codes is missing.
                                        Category prd = new Category(String.valueOf(finalObject.get("Names")), finalObject.getString("Price"), "",
                                                "", finalObject.getString("codes"), String.valueOf(finalObject.get("Discount")), String.valueOf(finalObject.get("Unit")),
                                                String.valueOf(finalObject.get("CategoryName")), String.valueOf(finalObject.get("CategoryCode")),
                                                String.valueOf(finalObject.get("SubCategoryName")), String.valueOf(finalObject.get("SubCategoryCode")));
                                       pList.add(prd);
                                        newAdapter.notifyDataSetChanged();
                                }
                                searchSku.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the user profile for its MDM code and sales office code, then builds the division
     * list for the dealer lookup. ResponseData must be a JSON string that contains an object: if
     * the server sends a nested object, the String cast throws ClassCastException.
     */
    private void GetProfileDetails() {
        try {
            JSONObject json_object = new JSONObject();
            json_object.put("UserCode", sharedpreferences.getString("usercode", ""));
            json_object.put("ActionTypes", "Edit");

            ServiceHandler registerServiceHandler = new ServiceHandler(getActivity());
            registerServiceHandler.StringRequest(Request.Method.POST,json_object, "https://services.example/api/EmployeeUser/EditUserRegistration", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String responseData = jsonObject.getString("ResponseData");
                        String responseCode = jsonObject.getString("ResponseCode");
                        String responseMessage = jsonObject.getString("ResponseMessage");
                        Log.d("DAta", responseData);
                        if (responseData.equals("[]")) {
                            Toast.makeText(getActivity(), "no data found ", Toast.LENGTH_SHORT).show();
                        } else {
                            if (responseCode.equalsIgnoreCase("00")) {
                                JSONObject json_resp = new JSONObject((String) jsonObject.get("ResponseData"));
                                // MDM_CODE is set only here and becomes the first part of every
                                // order id in GETORDER_ID. sfCode is sent with the dealer request.
                                MDM_CODE=(String) json_resp.get("s_MdmCode");
                                sfCode=(String) json_resp.get("SalesOfficeCode");
                                if(autoDiv.getText().toString().length()==0) {
                                    GETDEALER(divisionArray);
                                }else {
                                    JSONObject divsionObject = new JSONObject();
                                    divsionObject.put("DivisionCode", divCode);
                                    // With a division selected, the Add handler left divisionArray
                                    // as a new empty array. After this append it holds exactly one
                                    // entry, the selected division.
                                    divisionArray.put(divsionObject);
                                    GETDEALER(divisionArray);

                                }

                            } else {
                                Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * When a division name is saved, fills the division field and locks it against focus and
     * clicks, reads "div_code" into DivCode, and loads sub-divisions. GetSubDiv reads the separate
     * "division_code" preference.
     */
    private void PreviousOrderPending() {
        if (!sharedpreferences.getString("division_name", "").equalsIgnoreCase("")) {
            autoDiv.setText(sharedpreferences.getString("division_name", ""));
            autoDiv.setFocusable(false);
            autoDiv.setFocusableInTouchMode(false);
            autoDiv.setClickable(false);
            DivCode = sharedpreferences.getString("div_code", "");
            GetSubDiv();
        }
    }
    /**
     * Sends the division list, sales office and user code, and expects ResponseData to be an array
     * whose first element carries ParentJson: an array of {DivisionCode, data}. An empty FinalMsg
     * adds each division's distributors to dealerList and then updates the cart. A non-empty one
     * is shown as an alert and resets the selection.
     */
    void GETDEALER(JSONArray divisionArray) {
        try {
            JSONObject json_object = new JSONObject();
            json_object.put("DivisionList", divisionArray);
            json_object.put("ActionType", "GetDealerCode");
            json_object.put("SalesOfficeCode", sfCode);
            json_object.put("UserCode", sharedpreferences.getString("usercode", ""));

            ServiceHandler registerServiceHandler = new ServiceHandler(getActivity());
            registerServiceHandler.StringRequest(Request.Method.POST,json_object, "https://services.example/api/Transction/GetRDDMDetailsmapping", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    // The saved dealer list is loaded first, so divisions mapped in earlier adds
                    // are kept. If nothing is saved, dealerList keeps its in-memory contents.
                    String jsonDealer = sharedpreferences.getString(TAG_DEALER_LIST, "");
                    if (jsonDealer != null && !jsonDealer.equals("") && !jsonDealer.equalsIgnoreCase("null")) {
                        Type type = new TypeToken<List<Dealer>>() {
                        }.getType();
                        dealerList = gson.fromJson(jsonDealer, type);
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String responseData = jsonObject.getString("ResponseData");
                        String responseCode = jsonObject.getString("ResponseCode");
                        String responseMessage = jsonObject.getString("ResponseMessage");
                        Log.d("DAtaData", divCode+" "+jsonObject);
                        // ResponseData is parsed as an array before the response code is checked.
                        // Text that is not an array throws JSONException, which is only logged
                        // below.
                        JSONArray jsonArraynew = new JSONArray(responseData);
                        // No linked partner: products, division, sub-division filter and totals
                        // are cleared, and the saved cart is left as it was.
                        if (jsonArraynew.length() == 0) {
                            Toast.makeText(getActivity(), "NO PERTENER LINKED", Toast.LENGTH_LONG).show();
                            Common.showAlert(getActivity(), getString(R.string.no_partnerlinked));
                            pList.clear();
                            newAdapter.notifyDataSetChanged();
                            autoDiv.setText("");
                            autoSubDiv.setText("");
                            filterBYsubDivList.clear();
                            TTLQTY.setText(getString(R.string.ttl_qty)+"\n0");
                            TTLAMT.setText(getString(R.string.ttl_amt)+"\n0");
                            TTLSKU.setText(getString(R.string.ttl_sku)+"\n0");

                        } else {
                            if (responseCode.equalsIgnoreCase("00")) {
                                JSONArray jsonResponseData = new JSONArray(jsonObject.getString("ResponseData"));
                                System.out.println("jsonArrraynew " + jsonResponseData.toString());
                                JSONObject jsonObject1 = (JSONObject) jsonResponseData.get(0);
                                JSONArray jsonArray = new JSONArray(jsonObject1.getString("ParentJson"));
                                JSONArray jsonArray2 = null;
                                // After this loop, jsonArray2 holds the data array of the last
                                // division in ParentJson. With an empty ParentJson it stays null,
                                // and the next line throws NullPointerException.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject3 = (JSONObject) jsonArray.get(i);
                                    String.valueOf(jsonObject3.get("DivisionCode"));
                                     jsonArray2 = new JSONArray(jsonObject3.getString("data"));
                                }
                                // FinalMsg is read from the first row of that last division. A
                                // JSON null becomes the text "null", which is not empty and so
                                // goes to the alert branch.
                                String msg = String.valueOf(jsonArray2.getJSONObject(0).get("FinalMsg"));
                                if (msg.equalsIgnoreCase("")) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject3 = (JSONObject) jsonArray.get(i);
                                        String divID = String.valueOf(jsonObject3.get("DivisionCode"));
                                        JSONArray jsonArray1 = new JSONArray(jsonObject3.getString("data"));
                                        List<Distributors> distributorsList = new ArrayList<>();
                                        for (int j = 0; j < jsonArray1.length(); j++) {
                                            JSONObject finalObject = jsonArray1.getJSONObject(j);
                                            distributorsList.add(new Distributors(String.valueOf(finalObject.get("FullName")), String.valueOf(finalObject.get("RetailerSapCode")),
                                                    String.valueOf(finalObject.get("MobileNo")),String.valueOf(finalObject.get("OrderType"))));
                                        }
                                        // Whether an entry is already present depends on Dealer's
                                        // equals method. A division that comes back with a
                                        // different distributor list is added as another entry.
                                        if(dealerList.size()>0) {
                                            if(!dealerList.contains(new Dealer(divID, distributorsList))){
                                                dealerList.add(new Dealer(divID, distributorsList));
                                            }
                                        }else {
                                            dealerList.add(new Dealer(divID, distributorsList));
                                        }
                                    }
                                    // The cart update runs only after the dealer mapping for these
                                    // divisions is in memory, because addItemtoCartnew saves the
                                    // cart and the dealers together.
                                    Toast.makeText(getActivity(), getString(R.string.product_added), Toast.LENGTH_SHORT).show();
                                    addItemtoCartnew();
                                } else {
                                    Common.showAlert(getActivity(), msg);
                                    pList.clear();
                                    newAdapter.notifyDataSetChanged();
                                    autoDiv.setText("");
                                    autoSubDiv.setText("");
                                    filterBYsubDivList.clear();
                                    TTLQTY.setText(getString(R.string.ttl_qty)+"\n0");
                                    TTLAMT.setText(getString(R.string.ttl_amt)+"\n0");
                                    TTLSKU.setText(getString(R.string.ttl_sku)+"\n0");
                                }
                            } else {
                                Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the selection texts and reloads the cart from preferences to refresh the count badge.
     * If nothing is saved, orderList keeps its previous contents and the badge shows their size.
     */
    @Override
    public void onResume() {
        super.onResume();
        autoDiv.setText("");
        autoSubDiv.setText("");
        matSearch.setText("");
        zeroQaunProduct = 0;
        Gson gson = new Gson();
        String jsonText = sharedpreferences.getString(TAG_ORDER, "");
        sharedpreferences.getString(TAG_DEALER_LIST, "");
        if (jsonText != null && !jsonText.equals("") && !jsonText.equalsIgnoreCase("null")) {
            Type type = new TypeToken<List<OrderItems>>() {
            }.getType();
            orderList = gson.fromJson(jsonText, type);
        }
        if (orderList != null && orderList.size() > 0) {
            prdCount.setText(String.valueOf(orderList.size()));
        } else {
            prdCount.setText("0");
        }
    }
    /**
     * Reloads the saved cart, then adds each positive-quantity product from the priority list. A
     * product whose code already appears in the cart, ignoring case, has the old quantity added to
     * its own, and the old entry is removed before a new entry is appended. For example, cart
     * quantity 2 plus entered 3 sets the product's quantity text to "5".
     */
    private void addItemtoCartnew() {
        Gson gson = new Gson();
        String jsonText = sharedpreferences.getString(TAG_ORDER, "");
        if (jsonText != null && !jsonText.equals("") && !jsonText.equalsIgnoreCase("null")) {
            Type type = new TypeToken<List<OrderItems>>() {
            }.getType();
            orderList = gson.fromJson(jsonText, type);
        }
        if (SearchpList.size() > 0) {
            for (int i = 0; i < SearchpList.size(); i++) {
                // Unlike the Add handler, only blank quantities are skipped here. Any other
                // non-numeric text throws NumberFormatException.
                if (!SearchpList.get(i).getQuanity().equalsIgnoreCase("") && Integer.parseInt(SearchpList.get(i).getQuanity()) > 0) {
                    if (orderList.size() > 0) {
                        for (int j = 0; j < orderList.size(); j++) {
                            if (SearchpList.get(i).getCode().equalsIgnoreCase(orderList.get(j).getPrCode())) {
                                int quanddd = Integer.parseInt(orderList.get(j).getQuanity());
                                String addedQuan = String.valueOf(quanddd + Integer.parseInt(SearchpList.get(i).getQuanity()));
                                SearchpList.get(i).setQuanity(addedQuan);
                                orderList.remove(j);
                            }
                        }
                    }
                    orderItems = new OrderItems(SearchpList.get(i).getName(), SearchpList.get(i).getQuantity(),
                            SearchpList.get(i).getTprice(), SearchpList.get(i).getCode(), SearchpList.get(i).getPrice(), SearchpList.get(i).getDiscount(),
                            SearchpList.get(i).getUNIT(), SearchpList.get(i).getDivName(), SearchpList.get(i).getDivCode(), SearchpList.get(i).getSubdivName(), SearchpList.get(i).getSubdivCode());
                    orderList.add(orderItems);
                    qtyValue = Integer.valueOf(SearchpList.get(i).getQuantity());
                    // Every row visited gets an added flag: true if it went into the cart in this
                    // pass, false otherwise.
                    SearchpList.get(i).setAdded(true);
                }else {
                    SearchpList.get(i).setAdded(false);
                }
            }
        } else if (filterBYsubDivList.size() > 0) {
            for (int i = 0; i < filterBYsubDivList.size(); i++) {
                if (!filterBYsubDivList.get(i).getQuanity().equalsIgnoreCase("") && Integer.parseInt(filterBYsubDivList.get(i).getQuanity()) > 0) {
                    if (orderList.size() > 0) {
                        for (int j = 0; j < orderList.size(); j++) {
                            if (filterBYsubDivList.get(i).getCode().equalsIgnoreCase(orderList.get(j).getPrCode())) {
                                int quanddd = Integer.parseInt(orderList.get(j).getQuanity());
                                String addedQuan = String.valueOf(quanddd + Integer.parseInt(filterBYsubDivList.get(i).getQuanity()));
                                filterBYsubDivList.get(i).setQuanity(addedQuan);
                                orderList.remove(j);
                            }
                        }
                    }
                    orderItems = new OrderItems(filterBYsubDivList.get(i).getName(), filterBYsubDivList.get(i).getQuantity(),
                            filterBYsubDivList.get(i).getTprice(), filterBYsubDivList.get(i).getCode(), filterBYsubDivList.get(i).getPrice(), filterBYsubDivList.get(i).getDiscount(),
                            filterBYsubDivList.get(i).getUNIT(), filterBYsubDivList.get(i).getDivName(), filterBYsubDivList.get(i).getDivCode(), filterBYsubDivList.get(i).getSubdivName(), filterBYsubDivList.get(i).getSubdivCode());
                    orderList.add(orderItems);
                    qtyValue = Integer.valueOf(filterBYsubDivList.get(i).getQuantity());
                    filterBYsubDivList.get(i).setAdded(true);
                }else {
                    filterBYsubDivList.get(i).setAdded(false);
                }
            }
        } else {
            for (int i = 0; i < pList.size(); i++) {
                if (!pList.get(i).getQuanity().equalsIgnoreCase("") && Integer.parseInt(pList.get(i).getQuanity()) > 0) {
                    if (orderList.size() > 0) {
                        for (int j = 0; j < orderList.size(); j++) {
                            if (pList.get(i).getCode().equalsIgnoreCase(orderList.get(j).getPrCode())) {
                                int quanddd = Integer.parseInt(orderList.get(j).getQuanity());
                                String addedQuan = String.valueOf(quanddd + Integer.parseInt(pList.get(i).getQuanity()));
                                pList.get(i).setQuanity(addedQuan);
                                orderList.remove(j);
                            }
                        }
                    }
                    orderItems = new OrderItems(pList.get(i).getName(), pList.get(i).getQuantity(),
                            pList.get(i).getTprice(), pList.get(i).getCode(), pList.get(i).getPrice(), pList.get(i).getDiscount(),
                            pList.get(i).getUNIT(), pList.get(i).getDivName(), pList.get(i).getDivCode(), pList.get(i).getSubdivName(), pList.get(i).getSubdivCode());
                    orderList.add(orderItems);
                    qtyValue = Integer.valueOf(pList.get(i).getQuantity());
                    pList.get(i).setAdded(true);
                }else {
                    pList.get(i).setAdded(false);
                }
            }
        }
        // The cart and the dealer map are saved together in one commit. apply() makes them visible
        // to preference reads at once and writes to disk in the background.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        Gson gson1 = new Gson();
        String json = gson1.toJson(orderList);
        String jsonDealer = gson1.toJson(dealerList);
        editor.putString(TAG_ORDER, json);
        editor.putString(TAG_DEALER_LIST, jsonDealer);
        editor.apply();
        if (orderList != null && orderList.size() > 0) {
            prdCount.setText(String.valueOf(orderList.size()));
        } else {
            prdCount.setText("0");
        }
        newAdapter.notifyDataSetChanged();
    }

    /**
     * Loads every product of one division, with blank sub-category and material code. On success
     * refershFreeSearch empties all product lists and the material text before the new rows fill
     * pList, and a new adapter is bound. An empty result only shows a toast.
     */
    private void GetAllProductsByDiv(String sCode) {
        try {
            JSONObject prdObj = new JSONObject();
            prdObj.put("ActionType", "GetProduct");
            prdObj.put("SkuCategory", sCode);
            prdObj.put("SkuSubCategory", "");
            prdObj.put("UserCode", sharedpreferences.getString("usercode", ""));
            prdObj.put("MaterialCode", "");

            ServiceHandler registerServiceHandler = new ServiceHandler(getActivity());
            registerServiceHandler.StringRequest(Request.Method.POST,prdObj, "https://services.example/api/Transction/GetProductByCatSubCat", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String responseData = jsonObject.getString("ResponseData");
                        String responseCode = jsonObject.getString("ResponseCode");
                        String responseMessage = jsonObject.getString("ResponseMessage");
                        Log.d("DAtaSearch", responseData);
                        if (responseData.equals("[]")) {
                            Toast.makeText(getActivity(), getString(R.string.product_not_found), Toast.LENGTH_SHORT).show();
                        } else {
                            if (responseCode.equalsIgnoreCase("00")) {
                                JSONArray jsonResponseData = new JSONArray(jsonObject.getString("ResponseData"));

                                Add.setVisibility(View.VISIBLE);
                                // Clearing the material text here fires its text watcher, which
                                // hides the voice sheet and shows the microphone icon again.
                                refershFreeSearch();
                                for (int i = 0; i < jsonResponseData.length(); i++) {
                                    JSONObject finalObject = jsonResponseData.getJSONObject(i);
                                    Category prd = new Category(String.valueOf(finalObject.get("Names")), finalObject.getString("Price"), "",
                                            "", finalObject.getString("codes"), String.valueOf(finalObject.get("Discount")), String.valueOf(finalObject.get("Unit")),
                                            String.valueOf(finalObject.get("CategoryName")), String.valueOf(finalObject.get("CategoryCode")),
                                            String.valueOf(finalObject.get("SubCategoryName")), String.valueOf(finalObject.get("SubCategoryCode")));

                                        pList.add(prd);

                                }
                                newAdapter = new NewAdapter(getActivity(), pList);
                                ListRec.setAdapter(newAdapter);
                                newAdapter.notifyDataSetChanged();
                                searchSku.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Searches by the material text across all divisions. On success refreshDiv clears the
     * division, sub-division, SKU filter and sub-division names, so the division selection is
     * cleared whenever a material search returns products.
     */
    private void GetAllProductsByKey() {
        try {
            JSONObject prdObj = new JSONObject();
            prdObj.put("ActionType", "GetProductByCode");
            prdObj.put("SkuCategory", "");
            prdObj.put("SkuSubCategory", "");
            prdObj.put("UserCode", sharedpreferences.getString("usercode", ""));
            prdObj.put("MaterialCode", matSearch.getText().toString());

            ServiceHandler registerServiceHandler = new ServiceHandler(getActivity());
            registerServiceHandler.StringRequest(Request.Method.POST,prdObj, "https://services.example/api/Transction/GetProductByCatSubCat", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String responseData = jsonObject.getString("ResponseData");
                        String responseCode = jsonObject.getString("ResponseCode");
                        String responseMessage = jsonObject.getString("ResponseMessage");
                        Log.d("DAtaSearch", responseData);
                        if (responseData.equals("[]")) {
                            Toast.makeText(getActivity(), getString(R.string.product_not_found), Toast.LENGTH_SHORT).show();
                        } else {
                            if (responseCode.equalsIgnoreCase("00")) {
                                JSONArray jsonResponseData = new JSONArray(jsonObject.getString("ResponseData"));
                                Add.setVisibility(View.VISIBLE);
                                refreshDiv();
                                for (int i = 0; i < jsonResponseData.length(); i++) {
                                    JSONObject finalObject = jsonResponseData.getJSONObject(i);
                                    Category prd = new Category(String.valueOf(finalObject.get("Names")), finalObject.getString("Price"), "",
                                            "", finalObject.getString("codes"), String.valueOf(finalObject.get("Discount")), String.valueOf(finalObject.get("Unit")),
                                            String.valueOf(finalObject.get("CategoryName")), String.valueOf(finalObject.get("CategoryCode")),
                                            String.valueOf(finalObject.get("SubCategoryName")), String.valueOf(finalObject.get("SubCategoryCode")));
                                    pList.add(prd);

                                }
                                newAdapter = new NewAdapter(getActivity(), pList);
                                ListRec.setAdapter(newAdapter);
                                newAdapter.notifyDataSetChanged();
                                searchSku.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Takes the part of the material text before the space and the opening parenthesis. For
     * "ABC123 (Fan)", indexOf("(") is 7 and substring(0, 6) gives "ABC123". Text without "(" makes
     * substring(0, -2) throw StringIndexOutOfBoundsException, which the JSONException handler does
     * not catch.
     */
    private void GetProductsByMat() {
        try {
            matCode = matSearch.getText().toString().substring(0, matSearch.getText().toString().indexOf("(") - 1);
            JSONObject ordObj = new JSONObject();
            ordObj.put("ActionType", "GetProductByCode");
            ordObj.put("UserCode", sharedpreferences.getString("usercode", ""));
            ordObj.put("MaterialCode", matCode);
            ServiceHandler registerServiceHandler = new ServiceHandler(getActivity());
            registerServiceHandler.StringRequest(Request.Method.POST,ordObj, "https://services.example/api/Transction/GetProductByCatSubCat", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String responseData = jsonObject.getString("ResponseData");
                        String responseCode = jsonObject.getString("ResponseCode");
                        String responseMessage = jsonObject.getString("ResponseMessage");
                        Log.d("DAta", responseData);
                        if (responseData.equals("[]")) {
                            Toast.makeText(getActivity(), R.string.product_not_found, Toast.LENGTH_SHORT).show();
                        } else {
                            if (responseCode.equalsIgnoreCase("00")) {
                                JSONArray jsonResponseData = new JSONArray(jsonObject.getString("ResponseData"));
                                pList.clear();
                                for (int i = 0; i < jsonResponseData.length(); i++) {
                                    JSONObject finalObject = jsonResponseData.getJSONObject(i);
                                    // divCode and divName end up holding the category of the last
                                    // returned row.
                                    divCode = finalObject.getString("CategoryCode");
                                    divName = finalObject.getString("CategoryName");
                                    Category prd = new Category(pList.get(i).getName(), pList.get(i).getPrice(), "",
                                            "", pList.get(i).getCode(),pList.get(i).getDiscount(), pList.get(i).getUNIT(),
                                            pList.get(i).getDivName(), pList.get(i).getDivCode(), pList.get(i).getSubdivName(), pList.get(i).getSubdivCode());
                                    pList.add(prd);

                                }
                                newAdapter.notifyDataSetChanged();
                                searchSku.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the saved cart and groups items by division id in a HashMap. It then serializes the
     * map with Gson and parses it back, building one Order per division with fresh OrderItems.
     * Only when at least one order exists does it request order numbers.
     */
    void goNext() {
        SharedPreferences settings = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String categoriesCartOrderJson = settings.getString(TAG_ORDER, "");
        Gson gson = new Gson();
        Type type = new TypeToken<List<OrderItems>>() {
        }.getType();
        List<OrderItems> categoryList = gson.fromJson(categoriesCartOrderJson, type);
        // A HashMap keeps no order, so these two parallel lists record the division ids and names
        // in the order each division first appears in the cart. Orders and their numbers follow
        // that order.
        ArrayList<String> orderUniqueDivision = new ArrayList<String>();
        ArrayList<String> divName = new ArrayList<String>();
        // cart items grouped by division id
        Map<String, List<OrderItems>> unitGroup = new HashMap<>();
        for (OrderItems categoryModel : categoryList) {
            if (!unitGroup.containsKey(categoryModel.getDivId())) {
                unitGroup.put(categoryModel.getDivId(), new ArrayList<OrderItems>());
                orderUniqueDivision.add(categoryModel.getDivId());
                divName.add(categoryModel.getDivName());
            }
            unitGroup.get(categoryModel.getDivId()).add(categoryModel);
        }
        String jsonListNew = new GsonBuilder().create().toJson(unitGroup);
        System.out.println("orderJsonnew" + jsonListNew);
        mOrderList.clear();
        JSONObject jObject;
        try {
            jObject = new JSONObject(jsonListNew);
            for (int i = 0; i < orderUniqueDivision.size(); i++) {
                Order order = new Order();
                order.setDivID(orderUniqueDivision.get(i));
                order.setDivName(divName.get(i));
                List<OrderItems> orderModelNew = new ArrayList<>();
                // Map keys are division ids, so getString returns that division's items as JSON
                // array text. The keys read below must match the field names Gson used for
                // OrderItems.
                JSONArray jsonArray = new JSONArray(jObject.getString(orderUniqueDivision.get(i)));
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject finalObject = (JSONObject) jsonArray.get(j);
                    OrderItems orderItems = new OrderItems(finalObject.getString("name"), finalObject.getString("quanity"),
                            finalObject.getString("tPrice"), finalObject.getString("prCode"), finalObject.getString("price"),
                            finalObject.getString("discount"),finalObject.getString("unit"),
                            finalObject.getString("divName"),finalObject.getString("divId"),
                            finalObject.getString("subDivName"), finalObject.getString("subDivCode"));
                    orderModelNew.add(orderItems);
                }
                order.setOrderItemsList(orderModelNew);
                mOrderList.add(order);
            }
            if (mOrderList.size() > 0) {
                GETORDER_ID();
            }else {
                Toast.makeText(getActivity(), "PLEASE ADD ITEM TO CART", Toast.LENGTH_SHORT).show();
            }
            System.out.println("orderitemlist" + mOrderList);
        } catch (JSONException exx) {
            exx.printStackTrace();
        }
    }
    /**
     * Gets the last order number and gives each division's order an id of the form MDM code /
     * date-time / number. The time uses the 12-hour "hh" pattern without an AM/PM marker.
     */
    private void GETORDER_ID() {
        try {
            JSONObject ordObj = new JSONObject();
            ordObj.put("ActionType", "GetOrderNo");
            ServiceHandler registerServiceHandler = new ServiceHandler(getActivity());
            registerServiceHandler.StringRequest(Request.Method.POST,ordObj, "https://services.example/api/Transction/GetLastOrderNo", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String responseData = jsonObject.getString("ResponseData");
                        String responseCode = jsonObject.getString("ResponseCode");
                        String responseMessage = jsonObject.getString("ResponseMessage");
                        Log.d("DAta", responseData);
                        if (responseData.equals("[]")) {

                            Toast.makeText(getActivity(), "OrderID Not GENERATED", Toast.LENGTH_SHORT).show();

                        } else {
                            if (responseCode.equalsIgnoreCase("00")) {
                                // ResponseData is a JSON string holding an object, hence the
                                // String cast before parsing.
                                JSONObject jsonResponseData = new JSONObject((String) jsonObject.get("ResponseData"));
                                orderNo = String.valueOf(jsonResponseData.get("LastOrderNo"));
                                SimpleDateFormat sdf = new SimpleDateFormat("ddMMMyy/hh:mm", new Locale("en", "IN"));
                                String currentDateTime = sdf.format(new Date());
                                // each division's order gets the next consecutive number
                                int ordeNo = Integer.parseInt(orderNo)-1;
                                for (int i = 0; i < mOrderList.size(); i++) {
                                    ordeNo = ordeNo+1;
                                     String ORDER_ID = MDM_CODE + "/" + currentDateTime + "/"+String.valueOf(ordeNo);
                                    mOrderList.get(i).setOrderId(ORDER_ID);
                                }
                                SharedPreferences.Editor editorNew = sharedpreferences.edit();
                                Gson gsonNew = new Gson();
                                String jsonNew = gsonNew.toJson(mOrderList);
                                editorNew.putString(TAG_MULTI_ORDER, jsonNew);
                                editorNew.apply();
                                // Only the loaded product list is cleared. The TAG_ORDER cart
                                // stays in preferences when OrderSubmit opens.
                                pList.clear();
                                newAdapter.notifyDataSetChanged();
                                Intent intentNew = new Intent(getActivity(), OrderSubmit.class);
                                startActivity(intentNew);
                            } else {
                                Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * An empty or blank query clears the search copies and shows the sub-division filter if it has
     * rows, otherwise pList. Otherwise it keeps rows whose name or code contains the query,
     * ignoring case. Matches are new Category objects, so quantities typed into these rows live on
     * the copies, which is why the add paths read SearchpList first.
     */
    private void searchSku(String dd) {

        if (dd.length()==0|| dd.toString().trim().equalsIgnoreCase("")) {
            SearchpList.clear();
            if(filterBYsubDivList.size()>0){
                newAdapter = new NewAdapter(getActivity(), filterBYsubDivList);
            }else {
                newAdapter = new NewAdapter(getActivity(), pList);
            }
            ListRec.setAdapter(newAdapter);
            newAdapter.notifyDataSetChanged();
        } else {
            SearchpList.clear();
            if (filterBYsubDivList.size() > 0) {
                for (int i = 0; i < filterBYsubDivList.size(); i++) {
                    if (filterBYsubDivList.get(i).getName().toUpperCase().contains(dd.toString().toUpperCase()) || (filterBYsubDivList.get(i).getCode().toUpperCase().contains(dd.toString().toUpperCase()))) {
                        Category productModel = new Category(filterBYsubDivList.get(i).getName(), filterBYsubDivList.get(i).getPrice(), "",
                                "", filterBYsubDivList.get(i).getCode(), filterBYsubDivList.get(i).getDiscount(), filterBYsubDivList.get(i).getUNIT(),
                                filterBYsubDivList.get(i).getDivName(), filterBYsubDivList.get(i).getDivCode(), filterBYsubDivList.get(i).getSubdivName(), filterBYsubDivList.get(i).getSubdivCode());
                        SearchpList.add(productModel);
                        // Runs once for each match, so the keyboard closes only when at least one
                        // row matches.
                        hideKeyboard();
                    }
                }
            } else {
                for (int i = 0; i < pList.size(); i++) {
                    if (pList.get(i).getName().toUpperCase().contains(dd.toString().toUpperCase()) || pList.get(i).getCode().toUpperCase().contains(dd.toString().toUpperCase())) {
                        Category productModel = new Category(pList.get(i).getName(), pList.get(i).getPrice(), "",
                                "", pList.get(i).getCode(), pList.get(i).getDiscount(), pList.get(i).getUNIT(),
                                pList.get(i).getDivName(), pList.get(i).getDivCode(), pList.get(i).getSubdivName(), pList.get(i).getSubdivCode());
                        SearchpList.add(productModel);
                        hideKeyboard();
                    }
                }
            }
            newAdapter = new NewAdapter(getActivity(), SearchpList);
            ListRec.setAdapter(newAdapter);
        }
    }
    /**
     * Voice input starts only for the microphone request code when the first permission was
     * granted. A denial or any other code does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_MICROPHONE && grantResults.length > 0 && grantResults[0] ==
                PackageManager.PERMISSION_GRANTED) {
            startSpeaking();
        }
    }
    /**
     * Hides the soft keyboard using the window token of the focused view, and does nothing when no
     * view has focus.
     */
    public void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Hides the prompt text and the keyboard before listening starts. The bottom sheet is opened
     * later by onReadyForSpeech, not here.
     */
    private void startSpeaking() {

        tryText.setVisibility(View.GONE);

        hideKeyboard();
        Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        try {
            // Each call destroys any previous SpeechRecognizer, creates a new one and replaces the
            // field's reference. The request uses the free-form model and the default locale.
            if (speechRecognizer != null) {
                speechRecognizer.destroy();
            }
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
            speechRecognizer.setRecognitionListener(new MySpeechRecognizer());
            speechRecognizer.startListening(speechRecognizerIntent);

        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(), "Sorry your device not supported" , Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Releases the recognizer before the fragment is destroyed, so no listener is left pointing at
     * this fragment's views.
     */
    @Override
    public void onDestroy() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        super.onDestroy();
    }
    /**
     * If the microphone permission is already granted, listening starts at once. Otherwise a
     * permission request is shown, and onRequestPermissionsResult handles the answer.
     */
    private void audioPermission() {
        if (ContextCompat.checkSelfPermission(
                getActivity(), Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{
                            Manifest.permission.RECORD_AUDIO},
                    REQUEST_MICROPHONE
            );

        } else {
            startSpeaking();
        }
    }
    /**
     * Maps recognizer events to the bottom sheet's UI states. Ready expands the sheet and shows
     * the wave. End of speech swaps the wave for the tap icon. An error shows retry text. Results
     * hide the sheet and search with the first candidate.
     */
    class MySpeechRecognizer implements RecognitionListener {
        @Override
        public void onBeginningOfSpeech() {
        }
        @Override
        public void onBufferReceived(byte[] buffer) {
        }
        @Override
        public void onEndOfSpeech() {
            waveImage.setVisibility(View.GONE);
            tapImage.setVisibility(View.VISIBLE);
        }
        @Override
        public void onEvent(int eventType, Bundle params) {
        }
        @Override
        public void onError(int error) {
            tryText.setVisibility(View.VISIBLE);
            tryText.setText("Sorry that wasn't clear.Try speaking again......");
            tapText.setVisibility(View.VISIBLE);
            waveImage.setVisibility(View.GONE);
            tapImage.setVisibility(View.VISIBLE);
        }
        @Override
        public void onResults(Bundle results) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // This key is the value of SpeechRecognizer.RESULTS_RECOGNITION, and the list's first
            // entry is the recognizer's best candidate.
            final ArrayList<String> result = results
                    .getStringArrayList("results_recognition");
            // Posting to the view queues the update on the UI thread, so it runs after the current
            // recognizer callback returns.
            matSearch.post(new Runnable() {
                @Override
                public void run() {
                    tryText.setText((result.get(0)).toString());
                    matSearch.setText(result.get(0));
                    // Setting the text fires the text watcher first. The spoken query then has to
                    // meet the same three-character minimum as a typed search.
                    if(matSearch.getText().toString().length()>=3) {
                        GetAllProductsByKey();
                    }else {
                        Toast.makeText(getActivity(), "ENTER ATLEAST THREE CHARACTERS TO SEARCH", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onReadyForSpeech(Bundle arg0) {
            tryText.setVisibility(View.VISIBLE);
            tryText.setText("Acme Listening.....");
            tapText.setVisibility(View.GONE);
            tapImage.setVisibility(View.GONE);
            waveImage.setVisibility(View.VISIBLE);
            // The sheet is expanded and the animation loaded only when the sheet is hidden, so a
            // second ready event while it is open does not reload the image. Exceptions from the
            // Glide load are ignored, and listening continues.
            if (behavior.getState()==BottomSheetBehavior.STATE_HIDDEN) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                try {
                    Glide.with(getActivity()).load(R.raw.wave2)
                            .into(waveImage);
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }
    }
    /**
     * Used before material-code results replace the current products: empties all three product
     * lists, updates the current adapter, and clears the material text.
     */
    private void refershFreeSearch() {
        pList.clear();
        SearchpList.clear();
        filterBYsubDivList.clear();
        newAdapter.notifyDataSetChanged();
        matSearch.setText("");
    }
    /**
     * Used before material-code search results fill the list. It empties the product lists and
     * clears the division, sub-division and SKU filter texts and the sub-division names.
     * SubCatGCode is left as it was.
     */
    private void refreshDiv() {
        pList.clear();
        SearchpList.clear();
        filterBYsubDivList.clear();
        newAdapter.notifyDataSetChanged();
        autoDiv.setText("");
        autoSubDiv.setText("");
        searchSku.setText("");
        SubCatG.clear();
    }
}
