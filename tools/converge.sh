#!/usr/bin/env bash
# Development-time helper: compiles, adds every first-commit file that kotlinc or javac reports an
# error in to excluded-sources.txt, and repeats until the build compiles. Run it after a change
# that may break files; then try to take files back out of the list by filling their gaps.
# usage: tools/converge.sh [max-rounds]
set -u
cd "$(dirname "$0")/.."
max=${1:-20}
for ((round=1; round<=max; round++)); do
  log=target/converge-$round.log
  mkdir -p target
  # a clean compile: classes left from files excluded since would hide their dependents' errors
  rm -rf target/classes target/android/prep.stamp
  mvn -B -o -q compile > "$log" 2>&1 && { echo "converge: compiles after $((round-1)) round(s)"; exit 0; }
  new=$(grep -oE '(file://)?/[^ :]*/(staged-src|src/main/java)/[^ :]+\.(kt|java)' "$log" \
        | sed -E 's,^file://,,; s,.*/(staged-src|src/main/java)/,,' | sort -u)
  [ -n "$new" ] || { echo "converge: build fails with no file to exclude; see $log" >&2; exit 1; }
  n=$(echo "$new" | wc -l)
  { cat excluded-sources.txt; echo "$new"; } | grep -v '^$' | sort -u > excluded-sources.tmp
  mv excluded-sources.tmp excluded-sources.txt
  echo "converge: round $round excluded $n more ($(wc -l < excluded-sources.txt) in all)"
done
echo "converge: still failing after $max rounds" >&2; exit 1
