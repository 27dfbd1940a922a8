package unnamed;

import androidx.constraintlayout.core.u5d2;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.u5d1;
import androidx.constraintlayout.core.widgets.u5d3;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ConstraintChain {

  public int id = -1;
  /**
   * Shared by all chains. Each new chain takes the next value, starting at 0.
   */
  public static int nextId = 0;
  public ArrayList<ConstraintWidget> widgets = new ArrayList<>();
  public int orientation = 0;

  public ArrayList<WidgetMeasure> measures = null;

  /**
   * -1 means this chain has not been pointed at another chain's id.
   */
  public int headId = -1;

  public class WidgetMeasure {
    public WidgetMeasure(ConstraintWidget widget, u5d2 system, int orientation) {
      final WeakReference<ConstraintWidget> reference =
          new WeakReference<ConstraintWidget>(widget);

      final int start = system.מ(widget.إ);
      final int top = system.מ(widget.ئ);
      final int end = system.מ(widget.ا);
      final int bottom = system.מ(widget.ب);
      final int baseline = system.מ(widget.ة);
    }
  }

  public ConstraintChain(int orientation) {
    id = nextId++;
    this.orientation = orientation;
  }

  @Override
  public String toString() {
    // 0 is horizontal, 1 vertical, 2 both. A result looks like "Horizontal [3] < a b >".
    String result = orientation == 0 ?
        "Horizontal" :
        (orientation == 1 ?
            "Vertical" :
            (orientation == 2 ? "Both" : "Unknown"));

    result += " [" + id + "] <";

    for (ConstraintWidget widget : widgets) {
      StringBuilder append = new StringBuilder().append(result).append(" ");
      append.append(widget.ؿ);

      result = append.toString();
    }

    result = StringUtils.concat(result, " >");
    return result;
  }

  /**
   * Keeps widgets unique. Returns false and changes nothing when the widget is already present.
   */
  public boolean addWidget(ConstraintWidget widget) {
    if (widgets.contains(widget)) {
      return false;
    } else {
      widgets.add(widget);
      return true;
    }
  }

  /**
   * A non-empty chain with a head copies its widgets into the chain whose id matches headId. An
   * empty chain removes itself from the list.
   */
  public void mergeWith(ArrayList<ConstraintChain> chains) {
    final int size = widgets.size();
    if (headId != -1 && size > 0) {

      for (int i = 0; i < chains.size(); i++) {
        ConstraintChain chain = chains.get(i);

        if (headId == chain.id) {
          setHead(orientation, chain);
        }
      }
    }

    if (size == 0) {
      chains.remove(this);
    }
  }


  /**
   * An empty chain returns 0. Otherwise this solves the container from the first widget along with
   * all widgets, then returns the container's extent along the given orientation.
   */
  public int computeSize(u5d2 system, int orientation) {
    if (widgets.size() == 0) {
      return 0;
    } else {


      u5d3 container =
          (u5d3) widgets.get(0)
              .ر;


      system.פ();
      container.ד(system, false);

      final int size = widgets.size();
      for (int i = 0; i < size; i++) {
        ConstraintWidget widget = widgets.get(i);

        widget.ד(system, false);
      }

      // Runs only for the requested orientation, and only when the container's matching field is
      // positive.
      if (orientation == 0 && container.ٴ > 0) {
        u5d1.א(container, system, widgets, 0);
      }

      if (orientation == 1 && container.ٵ > 0) {
        u5d1.א(container, system, widgets, 1);
      }

      // A solver failure is printed, not thrown, and measuring continues with whatever values the
      // system holds.
      try {
        system.נ();
      } catch (Exception e) {
        e.printStackTrace();
      }


      measures = new ArrayList<WidgetMeasure>();

      // One measure per widget, in widget order.
      for (int i = 0; i < size; i++) {
        ConstraintWidget widget = widgets.get(i);

        // initialise the measure
        WidgetMeasure measure = new WidgetMeasure(widget, system, orientation);
        measures.add(measure);
      }

      int chainLength = 0;
      if (orientation == 0) {
        final int left = system.מ(container.إ);
        final int right = system.מ(container.ا);
        system.פ();

        // Extent is end minus start, e.g. 40 and 300 give 260.
        chainLength = right - left;
      } else {
        final int top = system.מ(container.ئ);
        final int bottom = system.מ(container.ب);
        system.פ();

        chainLength = bottom - top;
      }
      return chainLength;

    }
  }

  /**
   * Copies every widget into head, skipping duplicates, and tags each with head's id. The
   * orientation 0 field gets the tag, otherwise the other field does. This chain's own list is
   * left as is.
   */
  public void setHead(int orientation, ConstraintChain head) {
    for (ConstraintWidget widget : widgets) {
      head.addWidget(widget);

      if (orientation == 0) {
        widget.م = head.id;
      } else {
        widget.ن = head.id;
      }
    }
    headId = head.id;
  }
}
