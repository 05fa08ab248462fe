/*
 * Stores a linear expression as a singly linked list of (variable id, weight) entries inside three
 * parallel arrays, ordered by ascending id. Inserts reuse freed slots or double the arrays.
 * Removals unlink the entry, and every walk stops after size steps. Adding or removing an entry
 * also adjusts the variable's l counter and calls its a or b with the owner row. addRow builds on
 * these operations to replace a variable with a row's definition.
 */
package unnamed;

import androidx.constraintlayout.solver.SolverVariable;

import java.util.Arrays;

public class VariableWeightRow implements Row.LinearRow {
  /**
   * This counts the live entries, and every traversal stops after this many steps.
   */
  public int size = 0;
  public int capacity = 8;
  /**
   * Slot i holds a variable id, the slot of the next entry (-1 ends the list) and the weight. A
   * slot freed by removeVariable has id -1.
   */
  public int[] variables = new int[capacity];
  public int[] nextIndices = new int[capacity];
  public float[] weights = new float[capacity];
  /**
   * This is the slot of the smallest-id entry, or -1 when the row is empty.
   */
  public int head = -1;
  /**
   * This is the highest slot used by appending. Once full, it points at the most recently freed
   * slot instead, so that slot can be reused.
   */
  public int tail = -1;
  /**
   * This is set when appending reaches the end of the arrays, which switches slot lookup to reuse.
   */
  public boolean full = false;
  public final Row owner;
  /**
   * The pool maps the stored ids back to SolverVariable objects.
   */
  public final VariablePool pool;

  public VariableWeightRow(Row system, VariablePool vpool) {
    owner = system;
    pool = vpool;
  }

  @Override
  public float weightAt(int index) {
    int nextIndex = head;
    int count = 0;

    while (nextIndex != -1 && count < size) {
      if (count == index) {
        return weights[nextIndex];
      }
      nextIndex = nextIndices[nextIndex];
      count++;
    }
    return 0;
  }

  @Override
  public float addRow(Row row, boolean removeFromDefinition) {
    // An absent variable gives an amount of 0. Every addWeight below then falls under the 0.001
    // threshold, so the row stays the same.
    float amount = getWeight(row.variable);
    removeVariable(row.variable, removeFromDefinition);

    Row.LinearRow definition = row.variables;
    int count = definition.size();
    for (int i = 0; i < count; i++) {
      SolverVariable variable = definition.getVariableAt(i);
      addWeight(variable, definition.getWeight(variable) * amount, removeFromDefinition);
    }
    return amount;
  }

  @Override
  public final void putVariable(SolverVariable variable, float value) {
    if (value == 0) {
      removeVariable(variable, true);
      return;
    }
    // For an empty row, the entry restarts at slot 0.
    if (head == -1) {
      head = 0;
      weights[head] = value;
      variables[head] = variable.b;
      nextIndices[head] = -1;
      variable.l++;
      variable.a(owner);
      size++;

      if (!full) {
        tail++;
        if (tail >= variables.length) {
          full = true;
          tail = variables.length - 1;
        }
      }
      return;
    }
    // if present already, adjust.
    int current = head;
    int previous = -1;

    int count = 0;
    // Walks in id order. previous ends on the last entry with a smaller id, and linking after it
    // keeps the list sorted.
    while (current != -1 && count < size) {
      int id = variables[current];
      if (id == variable.b) {
        weights[current] = value;
        return; // we were able to adjust.
      }
      if (variables[current] < variable.b) {
        previous = current;
      }
      current = nextIndices[current];
      count++;
    }
    int availableIndex = tail + 1;
    // When full, tail is reused if it is free; otherwise the index is pushed past the end to force
    // a scan or growth. For example, with 8 slots full, removing slot 3 sets tail to 3 and marks
    // it -1, so the next insert lands there.
    if (full) {
      availableIndex = variables[tail] != -1 ? variables.length : tail;
    }
    // Looks for any hole left by a removal while there is still room.
    if (availableIndex >= variables.length && size < variables.length) {
      for (int i = 0; i < variables.length; i++) {
        if (variables[i] == -1) {
          availableIndex = i;
          break;
        }
      }
    }
    // With no free slot, the arrays double and the new entry goes at the old length. For example,
    // 8 slots become 16, the entry lands in slot 8 and tail is set to 7 before the increment
    // below.
    if (availableIndex >= variables.length) {
      availableIndex = variables.length;
      capacity *= 2;
      full = false;
      tail = availableIndex - 1;
      weights = Arrays.copyOf(weights, capacity);
      variables = Arrays.copyOf(variables, capacity);
      nextIndices = Arrays.copyOf(nextIndices, capacity);
    }
    variables[availableIndex] = variable.b;
    weights[availableIndex] = value;

    // Links after previous, or at the head when no smaller id exists.
    if (previous != -1) {
      nextIndices[availableIndex] = nextIndices[previous];
      nextIndices[previous] = availableIndex;
    } else {
      nextIndices[availableIndex] = head;
      head = availableIndex;
    }

    variable.l++;
    variable.a(owner);
    size++;

    if (!full) {
      tail++;
    }
    // A row whose entry count equals the array length switches to reuse mode even when tail has
    // not reached the end.
    if (size >= variables.length) {
      full = true;
    }
    if (tail >= variables.length) {
      full = true;
      tail = variables.length - 1;
    }
  }

  @Override
  public final void clear() {
    int current = head;
    int count = 0;
    while (current != -1 && count < size) {
      SolverVariable variable = pool.indexedVariables[variables[current]];
      if (variable != null) {
        variable.b(owner);
      }
      current = nextIndices[current];
      count++;
    }
    head = -1;
    tail = -1;
    full = false;
    size = 0;
  }

  @Override
  public final float removeVariable(SolverVariable variable, boolean removeFromDefinition) {
    if (head == -1) {
      return 0;
    }
    int current = head;
    int previous = -1;

    int count = 0;
    while (current != -1 && count < size) {
      int id = variables[current];
      if (id == variable.b) {
        if (current == head) {
          head = nextIndices[current];
        } else {
          nextIndices[previous] = nextIndices[current];
        }

        if (removeFromDefinition) {
          variable.b(owner);
        }
        variable.l--;
        size--;
        // Marks the slot free. When the row is full, tail is pointed at this slot so the next
        // insert reuses it.
        variables[current] = -1;
        if (full) {
          tail = current;
        }
        return weights[current];
      }
      previous = current;
      current = nextIndices[current];
      count++;
    }
    return 0;
  }

  @Override
  public void addWeight(SolverVariable variable, float value, boolean removeFromDefinition) {
    if (value > -.001f && value < .001f) {
      return;
    }
    if (head == -1) {
      head = 0;
      weights[head] = value;
      variables[head] = variable.b;
      nextIndices[head] = -1;
      variable.l++;
      variable.a(owner);
      size++;

      if (!full) {
        tail++;
        if (tail >= variables.length) {
          full = true;
          tail = variables.length - 1;
        }
      }
      return;
    }
    // if present already, adjust.
    int current = head;
    int previous = -1;

    int count = 0;
    while (current != -1 && count < size) {
      int id = variables[current];
      if (id == variable.b) {
        weights[current] += value;
        // Sums this close to zero are snapped to 0 and unlinked. For example, 0.5 plus -0.4995
        // leaves 0.0005, so the variable is dropped.
        if (weights[current] > -.001f && weights[current] < .001f) {
          weights[current] = 0;
        }
        if (weights[current] == 0) {
          if (current == head) {
            head = nextIndices[current];
          } else {
            nextIndices[previous] = nextIndices[current];
          }
          if (removeFromDefinition) {
            variable.b(owner);
          }
          if (full) {
            tail = current;
          }
          variable.l--;
          size--;
        }
        return; // we were able to adjust.
      }
      if (variables[current] < variable.b) {
        previous = current;
      }
      current = nextIndices[current];
      count++;
    }
    // Uses the same slot choice and growth as putVariable.
    int availableIndex = tail + 1;
    if (full) {
      availableIndex = variables[tail] != -1 ? variables.length : tail;
    }
    if (availableIndex >= variables.length && size < variables.length) {
      for (int i = 0; i < variables.length; i++) {
        if (variables[i] == -1) {
          availableIndex = i;
          break;
        }
      }
    }
    if (availableIndex >= variables.length) {
      availableIndex = variables.length;
      capacity *= 2;
      full = false;
      tail = availableIndex - 1;
      weights = Arrays.copyOf(weights, capacity);
      variables = Arrays.copyOf(variables, capacity);
      nextIndices = Arrays.copyOf(nextIndices, capacity);
    }
    variables[availableIndex] = variable.b;
    weights[availableIndex] = value;

    if (previous != -1) {
      nextIndices[availableIndex] = nextIndices[previous];
      nextIndices[previous] = availableIndex;
    } else {
      nextIndices[availableIndex] = head;
      head = availableIndex;
    }

    variable.l++;
    variable.a(owner);
    size++;

    if (!full) {
      tail++;
    }
    if (tail >= variables.length) {
      full = true;
      tail = variables.length - 1;
    }
  }

  @Override
  public SolverVariable getVariableAt(int index) {
    int nextIndex = head;
    int count = 0;

    while (nextIndex != -1 && count < size) {
      if (count == index) {
        return pool.indexedVariables[variables[nextIndex]];
      }
      nextIndex = nextIndices[nextIndex];
      count++;
    }
    return null;
  }

  @Override
  public final float getWeight(SolverVariable variable) {
    int current = head;
    int count = 0;
    while (current != -1 && count < size) {
      if (variables[current] == variable.b) {
        return weights[current];
      }
      current = nextIndices[current];
      count++;
    }
    return 0;
  }

  @Override
  public boolean hasVariable(SolverVariable v) {
    if (head == -1) {
      return false;
    }
    int current = head;
    int count = 0;
    while (current != -1 && count < size) {
      if (variables[current] == v.b) {
        return true;
      }
      current = nextIndices[current];
      count++;
    }
    return false;
  }

  @Override
  public void divideAll(float value) {
    int current = head;
    int count = 0;
    while (current != -1 && count < size) {
      weights[current] /= value;
      current = nextIndices[current];
      count++;
    }
  }

  @Override
  public void negate() {
    int current = head;
    int count = 0;
    while (current != -1 && count < size) {
      weights[current] *= -1;
      current = nextIndices[current];
      count++;
    }
  }

  @Override
  public int size() {
    return size;
  }

  public String toString() {
    // Builds one " -> weight : variable" piece per entry in list order. An empty row gives the
    // empty string.
    String str = "";
    int current = head;
    int count = 0;
    while (current != -1 && count < size) {
      str += " -> ";
      str += weights[current] + " : ";
      str += pool.indexedVariables[variables[current]];
      current = nextIndices[current];
      count++;
    }
    return str;
  }

}
