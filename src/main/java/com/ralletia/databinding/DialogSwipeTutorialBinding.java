/*
 * Gives typed access to the 29 required child views of dialog_swipe_tutorial: 15 ImageViews, 9
 * TextViews, 4 ConstraintLayouts and one plain View. inflate creates the tree and hands it to
 * bind, which looks up each view by id under the root in alphabetical order of the field names and
 * passes them in that same order to the private constructor. The first lookup that finds nothing
 * stops bind with an exception, so a binding that exists always has every field set. Unlike the
 * activity bindings, the root has no field besides rootView.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

/**
 * Binding for dialog_swipe_tutorial.
 */
public final class DialogSwipeTutorialBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns the same object bind cast from the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor like every field here; bind checks only that it is present and an
   * ImageView.
   */
  @NonNull
  public final ImageView bannerChooseLeft;

  @NonNull
  public final ImageView bannerChooseRight;

  /**
   * Typed ImageView despite the btn prefix; an ImageButton would still pass bind's cast since it
   * extends ImageView, but a plain Button would not.
   */
  @NonNull
  public final ImageView btnTutorialChat;

  @NonNull
  public final ImageView btnTutorialHistory;

  /**
   * The three bubble containers are ConstraintLayouts; the bubble images and the Left, Middle and
   * Right texts are still looked up from the dialog root, not from inside them.
   */
  @NonNull
  public final ConstraintLayout bubbleLeft;

  @NonNull
  public final ConstraintLayout bubbleMid;

  @NonNull
  public final ConstraintLayout bubbleRight;

  /**
   * Declared as plain View, so whatever class the layout gives this id is accepted.
   */
  @NonNull
  public final View fakeBanner;

  @NonNull
  public final ImageView icTutorialUpDown;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivSwipeTutorialDirection;

  @NonNull
  public final ImageView ivTutorialBubbleLeft;

  @NonNull
  public final ImageView ivTutorialBubbleMiddleInSide;

  @NonNull
  public final ImageView ivTutorialBubbleRight;

  @NonNull
  public final ImageView ivTutorialFilterBtnChat;

  @NonNull
  public final ImageView ivTutorialFilterBtnHistory;

  @NonNull
  public final ImageView ivTutorialFilterL;

  @NonNull
  public final ImageView ivTutorialFilterM;

  @NonNull
  public final ImageView ivTutorialFilterR;

  /**
   * A child found by id, unlike masterLayout in the activity bindings, so a layout without it
   * makes bind fail.
   */
  @NonNull
  public final ConstraintLayout topAppbar;

  /**
   * The TextView fields accept any subclass, such as EditText or Button, that the layout uses for
   * these ids.
   */
  @NonNull
  public final TextView tvChatTutorialDes;

  @NonNull
  public final TextView tvSwipeTutorialDes;

  @NonNull
  public final TextView tvTouchBubbleDes;

  @NonNull
  public final TextView tvTutorialAgeLeft;

  @NonNull
  public final TextView tvTutorialAgeMiddle;

  @NonNull
  public final TextView tvTutorialAgeRight;

  @NonNull
  public final TextView tvTutorialDisplayNameLeft;

  @NonNull
  public final TextView tvTutorialDisplayNameMiddle;

  @NonNull
  public final TextView tvTutorialDisplayNameRight;

  /**
   * Thirty parameters: the root, then the 29 children in alphabetical order, matching the order
   * bind passes them; it only stores them.
   */
  private DialogSwipeTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerChooseLeft, @NonNull ImageView bannerChooseRight,
      @NonNull ImageView btnTutorialChat, @NonNull ImageView btnTutorialHistory,
      @NonNull ConstraintLayout bubbleLeft, @NonNull ConstraintLayout bubbleMid,
      @NonNull ConstraintLayout bubbleRight, @NonNull View fakeBanner,
      @NonNull ImageView icTutorialUpDown, @NonNull ImageView ivHand,
      @NonNull ImageView ivSwipeTutorialDirection, @NonNull ImageView ivTutorialBubbleLeft,
      @NonNull ImageView ivTutorialBubbleMiddleInSide, @NonNull ImageView ivTutorialBubbleRight,
      @NonNull ImageView ivTutorialFilterBtnChat, @NonNull ImageView ivTutorialFilterBtnHistory,
      @NonNull ImageView ivTutorialFilterL, @NonNull ImageView ivTutorialFilterM,
      @NonNull ImageView ivTutorialFilterR, @NonNull ConstraintLayout topAppbar,
      @NonNull TextView tvChatTutorialDes, @NonNull TextView tvSwipeTutorialDes,
      @NonNull TextView tvTouchBubbleDes, @NonNull TextView tvTutorialAgeLeft,
      @NonNull TextView tvTutorialAgeMiddle, @NonNull TextView tvTutorialAgeRight,
      @NonNull TextView tvTutorialDisplayNameLeft, @NonNull TextView tvTutorialDisplayNameMiddle,
      @NonNull TextView tvTutorialDisplayNameRight) {
    this.rootView = rootView;
    this.bannerChooseLeft = bannerChooseLeft;
    this.bannerChooseRight = bannerChooseRight;
    this.btnTutorialChat = btnTutorialChat;
    this.btnTutorialHistory = btnTutorialHistory;
    this.bubbleLeft = bubbleLeft;
    this.bubbleMid = bubbleMid;
    this.bubbleRight = bubbleRight;
    this.fakeBanner = fakeBanner;
    this.icTutorialUpDown = icTutorialUpDown;
    this.ivHand = ivHand;
    this.ivSwipeTutorialDirection = ivSwipeTutorialDirection;
    this.ivTutorialBubbleLeft = ivTutorialBubbleLeft;
    this.ivTutorialBubbleMiddleInSide = ivTutorialBubbleMiddleInSide;
    this.ivTutorialBubbleRight = ivTutorialBubbleRight;
    this.ivTutorialFilterBtnChat = ivTutorialFilterBtnChat;
    this.ivTutorialFilterBtnHistory = ivTutorialFilterBtnHistory;
    this.ivTutorialFilterL = ivTutorialFilterL;
    this.ivTutorialFilterM = ivTutorialFilterM;
    this.ivTutorialFilterR = ivTutorialFilterR;
    this.topAppbar = topAppbar;
    this.tvChatTutorialDes = tvChatTutorialDes;
    this.tvSwipeTutorialDes = tvSwipeTutorialDes;
    this.tvTouchBubbleDes = tvTouchBubbleDes;
    this.tvTutorialAgeLeft = tvTutorialAgeLeft;
    this.tvTutorialAgeMiddle = tvTutorialAgeMiddle;
    this.tvTutorialAgeRight = tvTutorialAgeRight;
    this.tvTutorialDisplayNameLeft = tvTutorialDisplayNameLeft;
    this.tvTutorialDisplayNameMiddle = tvTutorialDisplayNameMiddle;
    this.tvTutorialDisplayNameRight = tvTutorialDisplayNameRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogSwipeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout_ attributes are not
    // turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwipeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view manually. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_swipe_tutorial, parent, false);
    // Giving inflate the parent even when not attaching lets it build layout params for that
    // parent, which addView then keeps.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwipeTutorialBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // First of 29 lookups; if the root is not a ViewGroup, findChildViewById returns null, so
      // bind stops here naming bannerChooseLeft.
      id = R.id.bannerChooseLeft;
      ImageView bannerChooseLeft = ViewBindings.findChildViewById(rootView, id);
      if (bannerChooseLeft == null) {
        break missingId;
      }

      // Each step adds one required view; views found earlier are not checked again.
      id = R.id.bannerChooseRight;
      ImageView bannerChooseRight = ViewBindings.findChildViewById(rootView, id);
      if (bannerChooseRight == null) {
        break missingId;
      }

      id = R.id.btnTutorialChat;
      ImageView btnTutorialChat = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorialChat == null) {
        break missingId;
      }

      id = R.id.btnTutorialHistory;
      ImageView btnTutorialHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorialHistory == null) {
        break missingId;
      }

      // The assignment type makes the lookup a cast, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException instead of breaking out.
      id = R.id.bubbleLeft;
      ConstraintLayout bubbleLeft = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLeft == null) {
        break missingId;
      }

      id = R.id.bubbleMid;
      ConstraintLayout bubbleMid = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMid == null) {
        break missingId;
      }

      id = R.id.bubbleRight;
      ConstraintLayout bubbleRight = ViewBindings.findChildViewById(rootView, id);
      if (bubbleRight == null) {
        break missingId;
      }

      // Typed View, so this lookup can only fail by the id being absent.
      id = R.id.fakeBanner;
      View fakeBanner = ViewBindings.findChildViewById(rootView, id);
      if (fakeBanner == null) {
        break missingId;
      }

      id = R.id.icTutorialUpDown;
      ImageView icTutorialUpDown = ViewBindings.findChildViewById(rootView, id);
      if (icTutorialUpDown == null) {
        break missingId;
      }

      // If two descendants share an id, the one the search reaches first is bound.
      id = R.id.ivHand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.ivSwipeTutorialDirection;
      ImageView ivSwipeTutorialDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeTutorialDirection == null) {
        break missingId;
      }

      // The Left, MiddleInSide and Right images come next in alphabetical order; the search covers
      // all descendants, so their depth under the root does not matter.
      id = R.id.ivTutorialBubbleLeft;
      ImageView ivTutorialBubbleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialBubbleLeft == null) {
        break missingId;
      }

      id = R.id.ivTutorialBubbleMiddleInSide;
      ImageView ivTutorialBubbleMiddleInSide = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialBubbleMiddleInSide == null) {
        break missingId;
      }

      id = R.id.ivTutorialBubbleRight;
      ImageView ivTutorialBubbleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialBubbleRight == null) {
        break missingId;
      }

      id = R.id.ivTutorialFilterBtnChat;
      ImageView ivTutorialFilterBtnChat = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialFilterBtnChat == null) {
        break missingId;
      }

      id = R.id.ivTutorialFilterBtnHistory;
      ImageView ivTutorialFilterBtnHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialFilterBtnHistory == null) {
        break missingId;
      }

      // The L, M and R filter images are checked after the two filter buttons, since "Btn" sorts
      // before "L".
      id = R.id.ivTutorialFilterL;
      ImageView ivTutorialFilterL = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialFilterL == null) {
        break missingId;
      }

      id = R.id.ivTutorialFilterM;
      ImageView ivTutorialFilterM = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialFilterM == null) {
        break missingId;
      }

      id = R.id.ivTutorialFilterR;
      ImageView ivTutorialFilterR = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialFilterR == null) {
        break missingId;
      }

      // A missing topAppbar fails here even though every ImageView before it was found; the
      // exception names only this first gap.
      id = R.id.topAppbar;
      ConstraintLayout topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // From here on the lookups are TextViews, so the view behind each id must be a TextView or a
      // subclass.
      id = R.id.tvChatTutorialDes;
      TextView tvChatTutorialDes = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTutorialDes == null) {
        break missingId;
      }

      id = R.id.tvSwipeTutorialDes;
      TextView tvSwipeTutorialDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeTutorialDes == null) {
        break missingId;
      }

      // tvTouchBubbleDes precedes the tvTutorial fields because "To" sorts before "Tu".
      id = R.id.tvTouchBubbleDes;
      TextView tvTouchBubbleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchBubbleDes == null) {
        break missingId;
      }

      // The age and display-name texts follow in Left, Middle, Right order within each set, as
      // alphabetical order gives.
      id = R.id.tvTutorialAgeLeft;
      TextView tvTutorialAgeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialAgeLeft == null) {
        break missingId;
      }

      id = R.id.tvTutorialAgeMiddle;
      TextView tvTutorialAgeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialAgeMiddle == null) {
        break missingId;
      }

      id = R.id.tvTutorialAgeRight;
      TextView tvTutorialAgeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialAgeRight == null) {
        break missingId;
      }

      id = R.id.tvTutorialDisplayNameLeft;
      TextView tvTutorialDisplayNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialDisplayNameLeft == null) {
        break missingId;
      }

      id = R.id.tvTutorialDisplayNameMiddle;
      TextView tvTutorialDisplayNameMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialDisplayNameMiddle == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds is any binding constructed, so no partly filled
      // instance ever escapes.
      id = R.id.tvTutorialDisplayNameRight;
      TextView tvTutorialDisplayNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialDisplayNameRight == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups have passed.
      return new DialogSwipeTutorialBinding((ConstraintLayout) rootView, bannerChooseLeft,
          bannerChooseRight, btnTutorialChat, btnTutorialHistory, bubbleLeft, bubbleMid,
          bubbleRight, fakeBanner, icTutorialUpDown, ivHand, ivSwipeTutorialDirection,
          ivTutorialBubbleLeft, ivTutorialBubbleMiddleInSide, ivTutorialBubbleRight,
          ivTutorialFilterBtnChat, ivTutorialFilterBtnHistory, ivTutorialFilterL, ivTutorialFilterM,
          ivTutorialFilterR, topAppbar, tvChatTutorialDes, tvSwipeTutorialDes, tvTouchBubbleDes,
          tvTutorialAgeLeft, tvTutorialAgeMiddle, tvTutorialAgeRight, tvTutorialDisplayNameLeft,
          tvTutorialDisplayNameMiddle, tvTutorialDisplayNameRight);
    }
    // The message names the missing resource through id, which is set before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap is reported: with ivHand and tvTouchBubbleDes both absent the message
    // names ivHand, since its lookup comes earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
