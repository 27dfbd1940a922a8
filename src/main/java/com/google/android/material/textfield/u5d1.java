/*
 * A plain data holder: three public, non-final fields (a Checkable, a boolean, an Animator) and no
 * behaviour of its own.
 */
package com.google.android.material.textfield;

import android.animation.Animator;
import android.widget.Checkable;

/**
 * Stand-in for a type this package's obfuscated name refers to; Material Components has no class
 * by this name. Holds what unnamed.EndAnimationListener reads: a checkable view, its checked
 * value and the next animator.
 */
public class u5d1 {
  public Checkable ג;
  public boolean ך;
  public Animator נ;
}
