// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.d.n;

import com.google.android.material.datepicker.SingleDateSelector;

/** com.google.android.material.datepicker.SingleDateSelector under its short name. */
public class a0 extends SingleDateSelector implements f_2<Long> {
}
