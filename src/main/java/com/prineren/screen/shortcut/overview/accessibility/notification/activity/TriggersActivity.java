/*
 * Shows a screen built from the activity_access layout and keeps two of its switch icons and two
 * of its buttons in step with stored settings. onCreate inflates the layout, checks that each
 * required view exists, wraps the kept views in an ActivityAccessBinding and then paints the icons
 * from the booleans ANSWER_KEY and DECLINE_KEY in SharedPrefs. onClick then toggles DECLINE_KEY by
 * reading and rewriting the tag on imageView10, so the stored value, the icon and the tag change
 * together. updatePremiumViews and the cl_menu branch of onClick read the binding field, so they
 * must run after onCreate has assigned it. updatePremiumViews runs at the end of onCreate and on
 * every onResume, and it shows exactly one of the purchase and share buttons depending on
 * com.zipoapps.premiumhelper.d.b().
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zipoapps.ads.PhShimmerBannerAdView;

import unnamed.ActivityAccessBinding;
import unnamed.IndexedClickListener;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;
import unnamed.PurchaseScreen;
import unnamed.ViewBinder;

/**
 * Implements View.OnClickListener so that one onClick method handles the four views that onCreate
 * registers with this activity as their listener. The view clBack gets its own listener and never
 * reaches this onClick.
 */
public final class TriggersActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned once in onCreate after all the view lookups succeed. Each read below is
     * null-checked, and a null value throws through throwUninitializedPropertyAccessException with
     * the name "bd", so a call before onCreate fails at its first use of the binding.
     */
    public ActivityAccessBinding binding;
    /**
     * Holds a reference to this same activity, set in onCreate. It is the Context passed to
     * SharedPrefs and ContextCompat, and it is null until onCreate assigns it.
     */
    public TriggersActivity activity;

    // Shows the purchase button for free users and the share button for premium users.
    public final void updatePremiumViews() {
        // When this check is true, the purchase button becomes GONE and share becomes VISIBLE.
        // Otherwise it is the reverse, so after this method exactly one of the two is shown.
        if (com.zipoapps.premiumhelper.d.b()) {
            // The binding is read into a fresh local and checked before each use instead of once
            // per method. Both branches touch only ivPurchase and ivShare, so no other view
            // changes here.
            ActivityAccessBinding purchaseBinding = this.binding;
            if (purchaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            purchaseBinding.ivPurchase.setVisibility(View.GONE);
            ActivityAccessBinding shareBinding = this.binding;
            if (shareBinding != null) {
                shareBinding.ivShare.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
        } else {
            ActivityAccessBinding purchaseBinding = this.binding;
            if (purchaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            purchaseBinding.ivPurchase.setVisibility(View.VISIBLE);
            ActivityAccessBinding shareBinding = this.binding;
            if (shareBinding != null) {
                shareBinding.ivShare.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
        }
    }

    /**
     * Dispatches on the clicked view's id through an if chain. An id that matches none of the four
     * branches does nothing.
     */
    @Override
    public void onClick(View view) {
        // A null view throws here before its id is read.
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        // iv_back hands off to handleBack, which this class inherits, and nothing else runs for
        // this tap.
        if (id == com.prineren.screen.shortcut.overview.accessibility.notification.R.id.iv_back) {
            handleBack();
        } else if (id == com.prineren.screen.shortcut.overview.accessibility.notification.R.id.cl_menu) {
            // The cl_menu row acts as the switch for DECLINE_KEY. It reads the current state from
            // imageView10's tag, not from SharedPrefs, so the tag must always match the icon
            // shown.
            ActivityAccessBinding tagBinding = this.binding;
            if (tagBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            // areEqual compares by equals, so only a tag equal to the string "off" takes this
            // branch and turns the setting on.
            if (Intrinsics.areEqual(tagBinding.imageView10.getTag(), "off")) {
                // The preference is written before the icon and tag change. For example, with tag
                // "off" a tap stores DECLINE_KEY as true, shows ic_switch_on and sets the tag to
                // "on".
                SharedPrefs.save(this.activity, "DECLINE_KEY", true);
                ActivityAccessBinding switchBinding = this.binding;
                if (switchBinding != null) {
                    TriggersActivity context = this.activity;
                    // activity is assigned in onCreate, before any click listener is registered,
                    // so it is set by the time a click arrives here.
                    Intrinsics.checkNotNull(context);
                    switchBinding.imageView10.setImageDrawable(ContextCompat.getDrawable(context, com.prineren.screen.shortcut.overview.accessibility.notification.R.drawable.ic_switch_on));
                    ActivityAccessBinding stateBinding = this.binding;
                    if (stateBinding != null) {
                        // Setting the tag to "on" sends the next tap to the else branch, which
                        // turns the setting off again.
                        stateBinding.imageView10.setTag("on");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bd");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bd");
                    throw null;
                }
            } else {
                // Any tag other than "off" leads here. The branch stores false, shows
                // ic_switch_off and sets the tag to "off", so the next tap turns the setting back
                // on.
                SharedPrefs.save(this.activity, "DECLINE_KEY", false);
                ActivityAccessBinding switchBinding = this.binding;
                if (switchBinding != null) {
                    TriggersActivity context = this.activity;
                    Intrinsics.checkNotNull(context);
                    switchBinding.imageView10.setImageDrawable(ContextCompat.getDrawable(context, com.prineren.screen.shortcut.overview.accessibility.notification.R.drawable.ic_switch_off));
                    ActivityAccessBinding stateBinding = this.binding;
                    if (stateBinding != null) {
                        // With the tag now "off", the next tap takes the first branch and writes
                        // true.
                        stateBinding.imageView10.setTag("off");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bd");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bd");
                    throw null;
                }
            }
        } else if (id == com.prineren.screen.shortcut.overview.accessibility.notification.R.id.iv_share) {
            // Ignore repeated taps within 1.5 seconds
            if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1500) {
                // lastClickTime is updated only when a tap is accepted, so ignored taps do not
                // extend the window. Example: an accepted tap at 10000 ms followed by one at 11000
                // ms gives a difference of 1000, which is ignored. A tap at 11600 ms gives 1600,
                // which is accepted and moves lastClickTime to 11600.
                this.lastClickTime = SystemClock.elapsedRealtime();
                // Runs once for each accepted tap, with this activity as the argument.
                com.zipoapps.premiumhelper.d.a.a(this);
            }
        } else if (id == com.prineren.screen.shortcut.overview.accessibility.notification.R.id.iv_purchase) {
            // Unlike iv_share, this branch has no lastClickTime check, so every tap runs both
            // calls and the launch below.
            com.zipoapps.premiumhelper.e.C.getClass();
            com.zipoapps.premiumhelper.e.a.a();
            PurchaseScreen.LAUNCHER.getClass();
            // Started with this activity as the context, an empty string and -1. When the started
            // screen closes and this activity resumes, onResume recomputes the purchase and share
            // buttons.
            PurchaseScreen.Launcher.start(this, "", -1);
        }
    }

    /**
     * Measured in SystemClock.elapsedRealtime milliseconds, since the check compares it with that
     * clock. It starts at 0, so the first share tap is accepted once the device has been up for at
     * least 1500 ms.
     */
    public long lastClickTime;

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs first, before any layout or preference work.
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false, so root is the layout's own top view. It
        // is cast to ConstraintLayout when the binding is built, so the layout's root must be a
        // ConstraintLayout.
        View root = getLayoutInflater().inflate(com.prineren.screen.shortcut.overview.accessibility.notification.R.layout.activity_access, null, false);
        // i always holds the id of the view being looked up and is reassigned before each lookup.
        // When a lookup returns null, the nested checks fall through to the throw at the end,
        // which reports i.
        int i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.banner;
        // Each lookup searches under root. A null result means the view is missing, and then none
        // of the steps after it run.
        PhShimmerBannerAdView bannerView = (PhShimmerBannerAdView) ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.banner, root);
        if (bannerView != null) {
            i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.cl_back;
            ConstraintLayout clBack = (ConstraintLayout) ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.cl_back, root);
            if (clBack != null) {
                i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.cl_menu;
                ConstraintLayout clMenu = (ConstraintLayout) ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.cl_menu, root);
                if (clMenu != null) {
                    i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.constraintLayout2;
                    // constraintLayout2 and the other views only tested for non-null, such as the
                    // guidelines, imageView7, imageView9, lt_floating, textView4, textView5 and
                    // tv_title, must exist but are not kept in the binding.
                    if (ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.constraintLayout2, root) != null) {
                        i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.guideline2;
                        if (ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.guideline2, root) != null) {
                            i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.guideline3;
                            if (ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.guideline3, root) != null) {
                                i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.imageView10;
                                // imageView10 is kept as the DECLINE_KEY switch that onClick
                                // toggles.
                                ImageView declineSwitch = (ImageView) ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.imageView10, root);
                                if (declineSwitch != null) {
                                    i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.imageView7;
                                    if (ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.imageView7, root) != null) {
                                        i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.imageView8;
                                        // imageView8 is kept so that onCreate can paint its icon
                                        // from ANSWER_KEY.
                                        ImageView answerSwitch = (ImageView) ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.imageView8, root);
                                        if (answerSwitch != null) {
                                            i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.imageView9;
                                            if (ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.imageView9, root) != null) {
                                                i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.iv_back;
                                                ImageView ivBack = (ImageView) ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.iv_back, root);
                                                if (ivBack != null) {
                                                    i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.iv_purchase;
                                                    ImageView ivPurchase = (ImageView) ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.iv_purchase, root);
                                                    if (ivPurchase != null) {
                                                        i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.iv_share;
                                                        ImageView ivShare = (ImageView) ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.iv_share, root);
                                                        if (ivShare != null) {
                                                            i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.lt_floating;
                                                            if (ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.lt_floating, root) != null) {
                                                                i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.textView4;
                                                                if (ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.textView4, root) != null) {
                                                                    i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.textView5;
                                                                    if (ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.textView5, root) != null) {
                                                                        i = com.prineren.screen.shortcut.overview.accessibility.notification.R.id.tv_title;
                                                                        if (ViewBinder.findView(com.prineren.screen.shortcut.overview.accessibility.notification.R.id.tv_title, root) != null) {
                                                                            // Built only after every lookup has passed. It holds
                                                                            // the root plus seven views: clBack, clMenu,
                                                                            // imageView10, imageView8, ivBack, ivPurchase and
                                                                            // ivShare, in that constructor order.
                                                                            this.binding = new ActivityAccessBinding((ConstraintLayout) root, clBack, clMenu, declineSwitch, answerSwitch, ivBack, ivPurchase, ivShare);
                                                                            setContentView(root);
                                                                            // activity must be set here, before the SharedPrefs
                                                                            // and ContextCompat calls below, because they use it
                                                                            // as their Context.
                                                                            this.activity = this;
                                                                            ActivityAccessBinding backBinding = this.binding;
                                                                            if (backBinding != null) {
                                                                                // ivBack, clMenu, ivPurchase and ivShare all use
                                                                                // this activity as their listener, so their taps
                                                                                // arrive at onClick.
                                                                                backBinding.ivBack.setOnClickListener(this);
                                                                                ActivityAccessBinding closeBinding = this.binding;
                                                                                if (closeBinding != null) {
                                                                                    // clBack gets a separate IndexedClickListener built
                                                                                    // with this activity and 12, so its taps bypass
                                                                                    // onClick.
                                                                                    closeBinding.clBack.setOnClickListener(new IndexedClickListener(this, 12));
                                                                                    ActivityAccessBinding menuBinding = this.binding;
                                                                                    if (menuBinding != null) {
                                                                                        menuBinding.clMenu.setOnClickListener(this);
                                                                                        ActivityAccessBinding purchaseBinding = this.binding;
                                                                                        if (purchaseBinding != null) {
                                                                                            purchaseBinding.ivPurchase.setOnClickListener(this);
                                                                                            ActivityAccessBinding shareBinding = this.binding;
                                                                                            if (shareBinding != null) {
                                                                                                shareBinding.ivShare.setOnClickListener(this);
                                                                                                // ANSWER_KEY defaults to false when it is absent. It
                                                                                                // only picks the icon for imageView8. That view gets
                                                                                                // no tag and no click listener in this class, so
                                                                                                // nothing here changes it after creation.
                                                                                                if (SharedPrefs.getBoolean(this.activity, "ANSWER_KEY", false)) {
                                                                                                    ActivityAccessBinding answerBinding = this.binding;
                                                                                                    if (answerBinding != null) {
                                                                                                        TriggersActivity context = this.activity;
                                                                                                        Intrinsics.checkNotNull(context);
                                                                                                        answerBinding.imageView8.setImageDrawable(ContextCompat.getDrawable(context, com.prineren.screen.shortcut.overview.accessibility.notification.R.drawable.ic_switch_on));
                                                                                                    } else {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                        throw null;
                                                                                                    }
                                                                                                } else {
                                                                                                    ActivityAccessBinding answerBinding = this.binding;
                                                                                                    if (answerBinding != null) {
                                                                                                        TriggersActivity context = this.activity;
                                                                                                        Intrinsics.checkNotNull(context);
                                                                                                        answerBinding.imageView8.setImageDrawable(ContextCompat.getDrawable(context, com.prineren.screen.shortcut.overview.accessibility.notification.R.drawable.ic_switch_off));
                                                                                                    } else {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                        throw null;
                                                                                                    }
                                                                                                }
                                                                                                // Only imageView10's icon follows DECLINE_KEY. Its
                                                                                                // tag is set with the icon, since a tap reads the tag.
                                                                                                if (SharedPrefs.getBoolean(this.activity, "DECLINE_KEY", false)) {
                                                                                                    ActivityAccessBinding declineBinding = this.binding;
                                                                                                    if (declineBinding != null) {
                                                                                                        TriggersActivity context = this.activity;
                                                                                                        Intrinsics.checkNotNull(context);
                                                                                                        declineBinding.imageView10.setImageDrawable(ContextCompat.getDrawable(context, com.prineren.screen.shortcut.overview.accessibility.notification.R.drawable.ic_switch_on));
                                                                                                        // The tag is set to "on" alongside the icon, so the
                                                                                                        // first tap on cl_menu takes onClick's else branch
                                                                                                        // and turns the setting off.
                                                                                                        declineBinding.imageView10.setTag("on");
                                                                                                        // Both DECLINE_KEY branches end by calling
                                                                                                        // updatePremiumViews, so the purchase and share
                                                                                                        // buttons are set before the screen first shows.
                                                                                                        // onResume calls it again right after.
                                                                                                        updatePremiumViews();
                                                                                                    } else {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                        throw null;
                                                                                                    }
                                                                                                } else {
                                                                                                    ActivityAccessBinding declineBinding = this.binding;
                                                                                                    if (declineBinding != null) {
                                                                                                        TriggersActivity context = this.activity;
                                                                                                        Intrinsics.checkNotNull(context);
                                                                                                        declineBinding.imageView10.setImageDrawable(ContextCompat.getDrawable(context, com.prineren.screen.shortcut.overview.accessibility.notification.R.drawable.ic_switch_off));
                                                                                                        updatePremiumViews();
                                                                                                    } else {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                        throw null;
                                                                                                    }
                                                                                                }
                                                                                                // Reached only when every lookup succeeded and the
                                                                                                // binding was used. It returns so that the throw
                                                                                                // below runs only on a missing view.
                                                                                                return;
                                                                                            } else {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                throw null;
                                                                                            }
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                throw null;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs when any required lookup returned null, and i then holds that view's id. For
        // example, if iv_share were absent, getResourceName would give the full name of
        // R.id.iv_share in the package:id/iv_share form, and the message would end with it.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        // super.onResume runs before the buttons are updated.
        super.onResume();
        // Recomputes which of ivPurchase and ivShare is visible each time the activity comes to
        // the foreground, so a change in d.b() while the activity was away shows on return.
        updatePremiumViews();
    }
}
