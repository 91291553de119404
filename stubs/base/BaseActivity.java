// Stand-in for AppCompatActivity under its readable name (the base of EpgActivity): same as c.g_2.
package base;

public class BaseActivity extends c.g_2 {
}
