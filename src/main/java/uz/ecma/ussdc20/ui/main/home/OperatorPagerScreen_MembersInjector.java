/*
 * Fills an OperatorPagerScreen fragment. It sets the Android injector in the DaggerFragment base
 * class, then sets opImage, a list of Bitmaps. injectMembers calls each of the two providers once,
 * in that order, and the static setter injectOpImage assigns the field directly. The field must be
 * visible from this package.
 */
package uz.ecma.ussdc20.ui.main.home;

import android.graphics.Bitmap;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class OperatorPagerScreen_MembersInjector implements MembersInjector<OperatorPagerScreen> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The provider supplies the whole list of Bitmap objects at once, not one image at a time.
   */
  private final Provider<List<Bitmap>> opImageProvider;

  public OperatorPagerScreen_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<List<Bitmap>> opImageProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.opImageProvider = opImageProvider;
  }

  public static MembersInjector<OperatorPagerScreen> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<List<Bitmap>> opImageProvider) {
    return new OperatorPagerScreen_MembersInjector(androidInjectorProvider, opImageProvider);
  }

  @Override
  public void injectMembers(OperatorPagerScreen instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The Bitmap list is stored by reference, so later changes to that list object are visible
    // through the screen's opImage field.
    injectOpImage(instance, opImageProvider.get());
  }

  public static void injectOpImage(OperatorPagerScreen instance, List<Bitmap> opImage) {
    // No null check is made; a null list is stored as is.
    instance.opImage = opImage;
  }
}
