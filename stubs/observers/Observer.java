// Stand-in for an observer registered in a set (only added and removed).
package observers;

public interface Observer {
}
