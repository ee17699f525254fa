/*
 * A compound form for one enrollment entry. It inflates its layout into itself and wires the
 * submit image, the expand arrow and the type radio group to the package's listener classes, which
 * read and change this view's package-private fields. The agreed and required flags together gate
 * submission, because EnrollSubmitClickListener calls the listener only when both are true.
 * getEnterPeople validates the name and phone, builds the entry, and throws EnrollInfoException
 * with a resource message on the first rule that fails.
 */
package com.travel.lvjianghu.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.entityNew.IEnterPeople;
import com.travel.lvjianghu.util.Validator;

public class EnrollInfoView extends LinearLayout {

    /**
     * Starts true, and only the two-argument constructor reads it from XML. markAgreed shows the
     * enabled submit image only when this is true.
     */
    boolean required = true;
    /**
     * Starts false. markAgreed sets it, and nothing in this class clears it.
     */
    boolean agreed;
    /**
     * Flipped by EnrollToggleClickListener, which shows or hides the expandable sections to match.
     */
    boolean expanded = true;

    private EditText nameEditText;
    private EditText remarkEditText;
    private EditText phoneEditText;
    private EditText extraEditText;
    private EditText extraEditText2;
    private ImageView checkImageView;
    ImageView expandImageView;
    private RadioGroup typeGroup;
    LinearLayout expandableLayout1;
    LinearLayout expandableLayout2;
    View expandableView;

    /**
     * Called by the submit click listener. While it is null, submit clicks do nothing.
     */
    EnrollListener listener;

    public EnrollInfoView(final Context context, final AttributeSet attrs,
        final int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public EnrollInfoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();

        // Reads the required attribute. A missing attribute keeps true.
        TypedArray a = context.obtainStyledAttributes(attrs,
            R.styleable.EnrollInfoView);
        // This is read after initViews, but the click listeners read the field at click time, so
        // the XML value still applies.
        required = a.getBoolean(R.styleable.EnrollInfoView_required, true);
        a.recycle();
    }

    public EnrollInfoView(final Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Passing attachToRoot as true puts the layout's children directly inside this
        // LinearLayout, so the findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(
            R.layout.segment_enroll_info, this, true);

        nameEditText = (EditText) findViewById(R.id.ae_et_name);
        remarkEditText = (EditText) findViewById(R.id.ae_et_remark);
        phoneEditText = (EditText) findViewById(R.id.ae_et_phone);
        extraEditText = (EditText) findViewById(R.id.ae_et_extra);
        extraEditText2 = (EditText) findViewById(R.id.ae_et_extra2);

        checkImageView = (ImageView) findViewById(R.id.ae_iv_enroll);
        expandImageView = (ImageView) findViewById(R.id.ae_iv_expand);

        typeGroup = (RadioGroup) findViewById(R.id.ae_rg_type);

        expandableLayout1 = (LinearLayout) findViewById(R.id.ae_ll1_expandable);
        expandableLayout2 = (LinearLayout) findViewById(R.id.ae_ll2_expandable);

        expandableView = findViewById(R.id.ae_view_expandable);

        checkImageView.setOnClickListener(new EnrollSubmitClickListener(this));
        expandImageView.setOnClickListener(new EnrollToggleClickListener(this));
        typeGroup
            .setOnCheckedChangeListener(new EnrollTypeChangeListener(this));
    }

    public void setListener(final EnrollListener listener) {
        this.listener = listener;
    }

    /**
     * Submitting through the image needs both flags. A view that is not required therefore shows
     * the disabled image even after agreement, and its clicks stay ignored.
     */
    public void markAgreed() {
        agreed = true;

        if (agreed) {
            if (required) {
                checkImageView.setImageResource(R.drawable.button_enroll);
            } else {
                checkImageView
                    .setImageResource(R.drawable.button_enroll_disabled);
            }
        } else {
            checkImageView.setImageResource(R.drawable.button_enroll_disabled);
        }
    }

    /**
     * Type 1 checks the single button and 2 checks the couple button. Any other value leaves the
     * current selection unchanged.
     */
    public void selectType(final int type) {
        if (type == 1) {
            typeGroup.check(R.id.ae_rb_single);
        } else if (type == 2) {
            typeGroup.check(R.id.ae_rb_couple);
        }
    }

    public void setName(String name) {
        nameEditText.setText(name);
    }

    /**
     * Rules run in this order: empty name, unsafe name, empty phone, phone format. The first rule
     * that fails sets the message, and only trimmed values are validated and stored.
     */
    public IEnterPeople getEnterPeople() throws EnrollInfoException {
        Resources res = getResources();

        String name = nameEditText.getText().toString().trim();

        if (name == null || name.length() == 0) {
            throw new EnrollInfoException(this, res.getString(R.string.illegal_empty_name));
        }

        if (!Validator.isSafeText(name)) {
            throw new EnrollInfoException(this, res.getString(R.string.illegal_unsafe_name));
        }

        String phone = phoneEditText.getText().toString().trim();

        if (phone == null || phone.length() == 0) {
            throw new EnrollInfoException(this, res.getString(R.string.illegal_empty_phone));
        }

        if (!Validator.isPhoneNumber(phone)) {
            throw new EnrollInfoException(this, res.getString(R.string.illegal_phone));
        }

        // The couple button gives type 2. The single button, no selection (-1) or any other id
        // gives 1.
        int type = 1;
        int checkedTypeId = typeGroup.getCheckedRadioButtonId();

        switch (checkedTypeId) {
            case R.id.ae_rb_couple:
                type = 2;
                break;

            case R.id.ae_rb_single:
            default:
                type = 1;
                break;
        }

        return new IEnterPeople(name, phone, type);
    }

    public void setPhone(String phone) {
        phoneEditText.setText(phone);
    }
}
