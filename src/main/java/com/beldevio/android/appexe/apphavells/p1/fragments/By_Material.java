/*
 * Lets the user build an order by material code: typing three or more characters asks the server
 * for matching materials and fills an autocomplete dropdown with "code (name)" entries. Choosing
 * an entry loads that material's products into the list shown by NewAdapter. The Next button
 * merges entered quantities into the order list kept as JSON in SharedPreferences under
 * "tag_order", then chains two requests, user profile and then last order number, which must run
 * in that order because the order id needs the profile's MDM code. The last step saves division
 * and sales office codes, writes static values on Order_Frg and opens SubOrder.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.adapters.NewAdapter;
import com.beldevio.android.appexe.apphavells.p1.common.Category;
import com.beldevio.android.appexe.apphavells.p1.common.GOrder;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class By_Material extends Fragment {

    Button Next;
    SharedPreferences sharedpreferences;
    /**
     * Preferences key under which the pending order lines are stored as a JSON array of GOrder.
     */
    public static final String TAG_ORDER= "tag_order";
    public static final String MyPREFERENCES = "MyPrefs";
    AutoCompleteTextView MaterialText;
    String matCode;
    String sfCode;
    String MDM_CODE;
    String ORDER_NO;
    String CurrentDAteTime;
    /**
     * Holds the merged quantity of the last order line written by the Next handler.
     */
    public int qtyValue;
    String Division;
    String divCode;


    ListView MatList;
    String Status = "";
    RecyclerView listItems;
    /**
     * Product rows for the chosen material; the adapter keeps this same list instance, so it is
     * cleared and refilled in place rather than replaced.
     */
    List<Category> pList ;
    NewAdapter newAdapter ;
    /**
     * Order lines read back from preferences and merged with new quantities before being saved
     * again.
     */
    List<GOrder> Mylist = null;
    ProgressDialog progress = null;
    GOrder go;
    /**
     * Dropdown suggestions in "code (name)" form, rebuilt on each material search.
     */
    ArrayList<String> MatCodes;
    ArrayList<String> matName;
    String responseString;
    /**
     * Count of product rows with a quantity of zero or less, reset at each Next click.
     */
    int zeroQaunProduct = 0;
    String refresh="";
    View rootView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the existing view if there is one, otherwise inflates the layout.
        rootView = (getView() != null) ? getView() :
                inflater.inflate(R.layout.frg_by_mat, container, false);
        // init must run first, because the adapter and listeners below use the lists and views it
        // creates.
        init(rootView);
        newAdapter = new NewAdapter(getActivity(), pList);
        MatList.setAdapter(newAdapter);
        newAdapter.notifyDataSetChanged();


        Next.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                // Reset here so a count from an earlier click cannot block this one.
                zeroQaunProduct =0;
                Gson gson = new Gson();
                String json = sharedpreferences.getString(TAG_ORDER, "");
                Type type = new TypeToken<List<GOrder>>() {
                }.getType();

                // The stored list replaces Mylist only when real JSON is present; otherwise the
                // empty list from init, or the list from an earlier click, stays in use.
                if(json!=null && !json.equals("") && !json.equalsIgnoreCase("null")){
                    Mylist = gson.fromJson(json, type);
                }

                // Any row with a non-empty quantity of 0 or below blocks the order; for example
                // "0" or "-2" counts, while "" (nothing entered) does not.
                for(int i=0;i<pList.size();i++){
                    if(!pList.get(i).getQuantity().equals("") && Integer.parseInt(pList.get(i).getQuantity()) <= 0){
                        zeroQaunProduct++ ;
                    }
                }
                if(zeroQaunProduct>0){
                    Toast.makeText(getActivity(),
                            getString(R.string.quan_zero), Toast.LENGTH_SHORT).show();
                }
                else {
                    // Only rows with an entered quantity become order lines; rows left blank are
                    // skipped.
                    for (int i = 0; i < pList.size(); i++) {
                        if (!pList.get(i).getQuantity().equals("0") && !pList.get(i).getQuantity().equals("")) {
                            String qty = pList.get(i).getQuantity();
                            // Merges with an existing line of the same name (case-insensitive):
                            // saved quantity 3 plus new quantity 2 gives "5", and the old line is
                            // removed so the combined line takes its place.
                            for (int j = 0; j < Mylist.size(); j++) {
                                if (pList.get(i).getName().equalsIgnoreCase(Mylist.get(j).getName())) {
                                    qty = String.valueOf((Integer.parseInt(Mylist.get(j).getQuantity())) + (Integer.parseInt(pList.get(i).getQuanity())));
                                    Mylist.remove(j);
                                }
                            }
                            // The new line takes name, price, discount, unit and total price from
                            // the product row, with the merged quantity.
                            go = new GOrder(pList.get(i).getName(), qty, pList.get(i).getPrice(),
                                    pList.get(i).getDiscount(), pList.get(i).getUNIT(), pList.get(i).getTprice());
                            go.setCode(pList.get(i).getCode());
                            qtyValue = Integer.valueOf(qty);
                            Mylist.add(go);
                        }
                        // The save runs on every pass of the outer loop, so after the last pass
                        // the stored JSON holds the full merged list along with the typed material
                        // text.
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        Gson gson1 = new Gson();
                        String json1 = gson1.toJson(Mylist);
                        editor.putString(TAG_ORDER, json1);
                        editor.putString("material", MaterialText.getText().toString().trim());
                        editor.apply();
                    }
                    // The profile request starts only when at least one order line exists,
                    // counting lines saved earlier; otherwise the user is asked to enter a
                    // quantity.
                    if (Mylist.size() > 0) {
                        GetProfileDetails();

                    } else {
                        Toast.makeText(getActivity(), R.string.enter_qauntity, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Picking a suggestion loads the products for that material code.
        MaterialText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetAllProducts();
            }
        });


        MaterialText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                // Searches start at three characters; isPerformingCompletion is true while a
                // chosen suggestion is being written into the field, so picking an entry does not
                // start another search.
                if(cs.toString().length()>=3 && !MaterialText.isPerformingCompletion())
                {
                    matCode = cs.toString();
                    // Clears the old suggestions right away, before the asynchronous response
                    // fills the list again.
                    MatCodes.clear();
                    GetMaterials();
                }

            }

            @Override
            public void afterTextChanged(Editable arg0) {


            }

        });



        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each time the fragment resumes, the search field starts empty.
        MaterialText.setText("");

    }

    /**
     * Sets up preferences, the lists and the views that every handler in this fragment depends on.
     */
    public void init(View v){
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        Next = (Button)v.findViewById(R.id.btnNexMat);
        pList =  new ArrayList<Category>();
        Mylist =  new ArrayList<GOrder>();
        MatCodes = new  ArrayList<String>();

        MaterialText = (AutoCompleteTextView) v.findViewById(R.id.textMat);
        MatList = (ListView)v.findViewById(R.id.listMattems);
    }

    private void GetAllProducts() {

        try {
            String matTemp = MaterialText.getText().toString();
            // For "ABC123 (Fan)" the "(" is at index 7, so the substring from 0 to 6 yields
            // "ABC123", dropping the space before the bracket.
            int sStep = matTemp.indexOf("(");
            // Dropdown entries look like "code (name)"; keep only the code part
            matCode = MaterialText.getText().toString().substring(0, sStep - 1);
            JSONObject obj = new JSONObject();

            obj.put("ActionType", "GetProductByCode");
            obj.put("UserCode", sharedpreferences.getString("usercode", ""));
            obj.put("MaterialCode", matCode);
            // Asynchronous POST; the list is only updated inside onSuccess, after the response
            // arrives.
            new ServiceHandler(getActivity()).StringRequest(Request.Method.POST, obj,
                    "https://loyaltyservices.example/api/Transction/GetProductByCatSubCat", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String response) {

                    try {

                        JSONObject obj = new JSONObject(response.toString());
                        String data = obj.getString("ResponseData");
                        String resp_code = obj.getString("ResponseCode");
                        String respMessage = obj.getString("ResponseMessage");
                        Log.d("DAta", data);

                        // A ResponseData of "[]" means the material has no products.
                        if (data.equals("[]")) {

                            Toast.makeText(getActivity(),
                                    R.string.product_not_found, Toast.LENGTH_SHORT).show();
                        } else {
                            // "00" is the success code; any other code shows the server's message.
                            if (resp_code.equalsIgnoreCase("00")) {

                                JSONArray mainArray = new JSONArray(obj.getString("ResponseData"));


                                // Old rows are cleared before adding, so only the newly chosen
                                // material's products remain.
                                pList.clear();
                                for(int j=0;j<mainArray.length();j++){
                                    JSONObject subObj = mainArray.getJSONObject(j);
                                    // Written for every row, so the static Order_Frg.DIV_NAME and
                                    // divCode end up holding the last row's category; divCode is
                                    // saved later as the division code.
                                    Order_Frg.DIV_NAME = subObj.getString("CategoryName");
                                     divCode =subObj.getString("CategoryCode");
                                    pList.add(new Category(String.valueOf(subObj.get("Names")), subObj.getString("Price"), "", "", subObj.getString("codes"), String.valueOf(subObj.get("Discount")), String.valueOf(subObj.get("Unit")), Order_Frg.DIV_NAME, divCode, String.valueOf(subObj.get("SubCategoryName")), String.valueOf(subObj.get("SubCategoryCode"))));
                                }

                                newAdapter.notifyDataSetChanged();

                            } else {

                                Toast.makeText(getActivity(),
                                        respMessage, Toast.LENGTH_LONG).show();
                            }

                        }


                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage()); // your error message
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up material codes that match the typed text and shows them as dropdown suggestions.
     */
    private void GetMaterials() {

        try {
            JSONObject obj = new JSONObject();

            obj.put("ActionType", "GetProductByMatCode");

            obj.put("MaterialCode", matCode.trim());
            new ServiceHandler(getActivity()).StringRequest(Request.Method.POST, obj,
                    "https://loyaltyservices.example/api/Transction/GetMaterialCode", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String response) {


                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String data = obj.getString("ResponseData");
                        String resp_code = obj.getString("ResponseCode");
                        String respMessage = obj.getString("ResponseMessage");
                        Log.d("DAtaSearch", data);
                        if (data.equals("[]")) {

                            Toast.makeText(getActivity(),
                                    getString(R.string.product_not_found), Toast.LENGTH_SHORT).show();
                        } else {
                            if (resp_code.equalsIgnoreCase("00")) {

                                JSONArray mainArray = new JSONArray(obj.getString("ResponseData"));

                                MatCodes.clear();
                                for (int j = 0; j < mainArray.length(); j++) {
                                    JSONObject subObj = mainArray.getJSONObject(j);
                                    // Builds entries as "codes (Names)", the format GetAllProducts
                                    // cuts back down to the code.
                                    MatCodes.add(subObj.getString("codes") + " (" + subObj.getString("Names") + ")");
                                }

                                // A new adapter is set on each response, so the dropdown shows
                                // only the latest matches.
                                ArrayAdapter tAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, MatCodes);
                                MaterialText.setAdapter(tAdapter);
                                // The dropdown opens only when at least one match was returned.
                                if (MatCodes.size()>0) {
                                    MaterialText.showDropDown();
                                }
                            } else {
                                Toast.makeText(getActivity(),
                                        respMessage, Toast.LENGTH_LONG).show();
                            }

                        }


                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage()); // your error message
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * First step of the Next chain: fetches the user's registration record to get the MDM code and
     * the sales office code.
     */
    private void GetProfileDetails() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("UserCode", sharedpreferences.getString("usercode", ""));
            obj.put("ActionTypes", "Edit");

            new ServiceHandler(getActivity()).StringRequest(Request.Method.POST, obj,
                    "https://loyaltyservices.example/api/EmployeeUser/EditUserRegistration", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String response) {

                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String data = obj.getString("ResponseData");
                        String resp_code = obj.getString("ResponseCode");
                        String respMessage = obj.getString("ResponseMessage");
                        Log.d("DAta", data);
                        // An empty "[]" result ends the chain silently, with no message to the
                        // user.
                        if (!data.equals("[]")) {
                            if (resp_code.equalsIgnoreCase("00")) {
                                // Here ResponseData is a JSON object sent as a string, so it is
                                // parsed a second time.
                                JSONObject subObj = new JSONObject((String) obj.get("ResponseData"));
                                MDM_CODE = (String) subObj.get("s_MdmCode");
                                // The sales office code goes both to the static Order_Frg.SF_CODE
                                // and to sfCode, which is saved to preferences later.
                                Order_Frg.SF_CODE = (String) subObj.get("SalesOfficeCode");
                                sfCode=(String) subObj.get("SalesOfficeCode");
                                // Called only after MDM_CODE is set, because the order id built
                                // next begins with it.
                                GETORDER_ID();

                            } else {
                                Toast.makeText(getActivity(),
                                        respMessage, Toast.LENGTH_LONG).show();
                            }

                        }

                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage()); // your error message
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Second step: gets the last order number, builds the order id, saves order details and opens
     * SubOrder.
     */
    private void GETORDER_ID() {

        try {
            JSONObject obj = new JSONObject();

            obj.put("ActionType", "GetOrderNo");

            new ServiceHandler(getActivity()).StringRequest(Request.Method.POST, obj,
                    "https://loyaltyservices.example/api/Transction/GetLastOrderNo", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String response) {


                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String data = obj.getString("ResponseData");
                        String resp_code = obj.getString("ResponseCode");
                        String respMessage = obj.getString("ResponseMessage");
                        Log.d("DAta", data);
                        if (!data.equals("[]")) {
                            if (resp_code.equalsIgnoreCase("00")) {

                                JSONObject subObj = new JSONObject((String) obj.get("ResponseData"));
                                ORDER_NO = (String) subObj.get("LastOrderNo");
                                // The month abbreviation in this pattern follows the device's
                                // default locale.
                                SimpleDateFormat sdf = new SimpleDateFormat("ddMMMyy_HH:mm");
                                CurrentDAteTime = sdf.format(new Date());
                                // The id has the form MDM code, then the "ddMMMyy_HH:mm" time
                                // stamp, then the last order number, joined by underscores.
                                Order_Frg.ORDER_ID = MDM_CODE + "_" + CurrentDAteTime + "_" + ORDER_NO;
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                // division_code comes from the last product row loaded by
                                // GetAllProducts.
                                editor.putString("division_code", divCode);
                                editor.putString("sfcode", sfCode);

                                // Records that the order came from this material screen.
                                editor.putString("order_type", "by_material");
                                editor.apply();

                                Intent myIntent = new Intent(getActivity(), SubOrder.class);
                                startActivity(myIntent);

                            } else {
                                Toast.makeText(getActivity(),
                                        respMessage, Toast.LENGTH_LONG).show();
                            }

                        }


                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage()); // your error message
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a progress dialog with the given message that the user cannot dismiss.
     */
    private void showProgress(String message) {
        progress = new ProgressDialog(getActivity());
        progress.setMessage(message);
        progress.setCancelable(false);
        if (progress != null) {
            progress.show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // If this runs before init has set the fields, the resulting exception is caught and
            // ignored.
            try {
                MaterialText.setText("");
                pList.clear();
                newAdapter.notifyDataSetChanged();

            } catch (Exception e) {
            }

        }
    }


}
