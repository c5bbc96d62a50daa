/*
 * Copies styleable entries from the app's R into constants. Each int[] is a custom view's
 * attribute set, passed to obtainStyledAttributes. Each int is an index into the TypedArray that
 * call returns, and it is meaningful only against the array of the view its R name starts with.
 */
package app.common.text;

import com.kupi.R;

/**
 * Resource ids (styleable) under the names the callers use; the values come from the app's R.
 */
public final class ToggleStyleables {
  /**
   * AddonSwitchToggle and the three indices after it work together: obtain a TypedArray with this
   * array, then read each attribute at its _title, _subtitle or _icon index.
   */
  public static final int[] AddonSwitchToggle = R.styleable.AddonSwitchToggle;
  public static final int AddonSwitchToggle_icon = R.styleable.AddonSwitchToggle_icon;
  public static final int AddonSwitchToggle_subtitle = R.styleable.AddonSwitchToggle_subtitle;
  public static final int AddonSwitchToggle_title = R.styleable.AddonSwitchToggle_title;
  /**
   * AddonTextToggle declares attributes with the same names, but its indices belong to its own
   * array and must not be used with AddonSwitchToggle's.
   */
  public static final int[] AddonTextToggle = R.styleable.AddonTextToggle;
  public static final int AddonTextToggle_icon = R.styleable.AddonTextToggle_icon;
  public static final int AddonTextToggle_subtitle = R.styleable.AddonTextToggle_subtitle;
  public static final int AddonTextToggle_title = R.styleable.AddonTextToggle_title;
  /**
   * AnchorScrollView declares a single attribute, anchor.
   */
  public static final int[] AnchorScrollView = R.styleable.AnchorScrollView;
  public static final int AnchorScrollView_anchor = R.styleable.AnchorScrollView_anchor;
  /**
   * LoaderView's indices appear further down as color and size, without the view prefix.
   */
  public static final int[] LoaderView = R.styleable.LoaderView;
  public static final int[] LoadingButton = R.styleable.LoadingButton;
  /**
   * In R this is LoadingButton_android_text, the index of the platform android:text attribute
   * within LoadingButton's array; the constant drops the android part.
   */
  public static final int LoadingButtonText = R.styleable.LoadingButton_android_text;
  /**
   * SegmentedGroup's array goes with the checked text colour, corner radius and tint colour
   * indices that follow it.
   */
  public static final int[] SegmentedGroup = R.styleable.SegmentedGroup;
  public static final int SegmentedGroup_checkedTextColor = R.styleable.SegmentedGroup_checkedTextColor;
  public static final int SegmentedGroup_cornerRadius = R.styleable.SegmentedGroup_cornerRadius;
  public static final int SegmentedGroup_tintColor = R.styleable.SegmentedGroup_tintColor;
  public static final int[] TagLabelView = R.styleable.TagLabelView;
  public static final int TagLabelView_text = R.styleable.TagLabelView_text;
  public static final int TagLabelView_type = R.styleable.TagLabelView_type;
  public static final int[] TextInputAreaView = R.styleable.TextInputAreaView;
  public static final int TextInputAreaView_defaultLines = R.styleable.TextInputAreaView_defaultLines;
  /**
   * TextInputEditText's indices follow it alphabetically. Names such as enabled, focusable or
   * maxLines are the view's own attributes, not platform ones, since R names them without
   * android_.
   */
  public static final int[] TextInputEditText = R.styleable.TextInputEditText;
  public static final int TextInputEditText_autofillHints = R.styleable.TextInputEditText_autofillHints;
  public static final int TextInputEditText_digits = R.styleable.TextInputEditText_digits;
  public static final int TextInputEditText_drawableEnd = R.styleable.TextInputEditText_drawableEnd;
  public static final int TextInputEditText_drawableStart = R.styleable.TextInputEditText_drawableStart;
  public static final int TextInputEditText_enabled = R.styleable.TextInputEditText_enabled;
  public static final int TextInputEditText_errorText = R.styleable.TextInputEditText_errorText;
  public static final int TextInputEditText_focusable = R.styleable.TextInputEditText_focusable;
  public static final int TextInputEditText_focusableInTouchMode = R.styleable.TextInputEditText_focusableInTouchMode;
  public static final int TextInputEditText_freezesText = R.styleable.TextInputEditText_freezesText;
  public static final int TextInputEditText_hintText = R.styleable.TextInputEditText_hintText;
  public static final int TextInputEditText_imeOptions = R.styleable.TextInputEditText_imeOptions;
  public static final int TextInputEditText_importantForAutofill = R.styleable.TextInputEditText_importantForAutofill;
  public static final int TextInputEditText_inputBackground = R.styleable.TextInputEditText_inputBackground;
  public static final int TextInputEditText_inputHintErrorTextColor = R.styleable.TextInputEditText_inputHintErrorTextColor;
  public static final int TextInputEditText_inputHintTextColor = R.styleable.TextInputEditText_inputHintTextColor;
  public static final int TextInputEditText_inputTextColor = R.styleable.TextInputEditText_inputTextColor;
  public static final int TextInputEditText_inputTextErrorColor = R.styleable.TextInputEditText_inputTextErrorColor;
  public static final int TextInputEditText_inputType = R.styleable.TextInputEditText_inputType;
  public static final int TextInputEditText_label = R.styleable.TextInputEditText_label;
  public static final int TextInputEditText_labelErrorTextColor = R.styleable.TextInputEditText_labelErrorTextColor;
  public static final int TextInputEditText_labelTextColor = R.styleable.TextInputEditText_labelTextColor;
  public static final int TextInputEditText_longClickable = R.styleable.TextInputEditText_longClickable;
  public static final int TextInputEditText_maxLength = R.styleable.TextInputEditText_maxLength;
  public static final int TextInputEditText_maxLines = R.styleable.TextInputEditText_maxLines;
  public static final int TextInputEditText_minHeight = R.styleable.TextInputEditText_minHeight;
  public static final int TextInputEditText_placeHolder = R.styleable.TextInputEditText_placeHolder;
  public static final int TextInputEditText_placeholderErrorTextColor = R.styleable.TextInputEditText_placeholderErrorTextColor;
  public static final int TextInputEditText_placeholderTextColor = R.styleable.TextInputEditText_placeholderTextColor;
  public static final int TextInputEditText_saveEnabled = R.styleable.TextInputEditText_saveEnabled;
  public static final int TextInputEditText_text = R.styleable.TextInputEditText_text;
  public static final int TextInputEditText_verticalPadding = R.styleable.TextInputEditText_verticalPadding;
  /**
   * ToggleListElement's attributes carry an ids_ prefix in R, which the constant names keep;
   * ToggleTextView's below do the same.
   */
  public static final int[] ToggleListElement = R.styleable.ToggleListElement;
  public static final int ToggleListElement_ids_initialChecked = R.styleable.ToggleListElement_ids_initialChecked;
  public static final int ToggleListElement_ids_label = R.styleable.ToggleListElement_ids_label;
  public static final int ToggleListElement_ids_labelTextAppearance = R.styleable.ToggleListElement_ids_labelTextAppearance;
  public static final int[] ToggleTextView = R.styleable.ToggleTextView;
  public static final int ToggleTextView_ids_selectedText = R.styleable.ToggleTextView_ids_selectedText;
  public static final int ToggleTextView_ids_unselectedText = R.styleable.ToggleTextView_ids_unselectedText;
  /**
   * Like LoaderView's, ViewSelector's indices come below under short names: countValue, errorText,
   * selectorText, selectorTitle, valueMax and valueMin.
   */
  public static final int[] ViewSelector = R.styleable.ViewSelector;
  /**
   * color and size index into LoaderView's array, not ViewSelector's, even though they follow it.
   */
  public static final int color = R.styleable.LoaderView_color;
  public static final int countValue = R.styleable.ViewSelector_countValue;
  /**
   * This errorText belongs to ViewSelector. TextInputEditText has its own at
   * TextInputEditText_errorText, and the two indices need not be equal.
   */
  public static final int errorText = R.styleable.ViewSelector_errorText;
  public static final int selectorText = R.styleable.ViewSelector_selectorText;
  public static final int selectorTitle = R.styleable.ViewSelector_selectorTitle;
  public static final int size = R.styleable.LoaderView_size;
  /**
   * valueMax and valueMin are attribute indices; the values themselves come from the layout
   * through the TypedArray.
   */
  public static final int valueMax = R.styleable.ViewSelector_valueMax;
  public static final int valueMin = R.styleable.ViewSelector_valueMin;
}
