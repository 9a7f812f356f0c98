#!/usr/bin/env python3
"""Development-time tool: lists the excluded first-commit files HomeActivity reaches through other
excluded files (the HomeActivity cycle, which can only come into the build as one batch).

Usage: python3 tools/cycle.py [--free]   (run from the repository root)
  prints the cycle's files (paths as in excluded-sources.txt); with --free, the excluded files
  that do not reach the cycle instead (they can come in one by one).
A file's references are the class names it mentions (imports, qualified names, its own package's
simple names), with strings and comments left out. Some files outside this list still have to come
in with the cycle because they define members cycle files call (e.g. RecheckForTestCoroutine).
"""
import os
import re
import sys

SRC = "src/main/java"
excluded = {l.strip() for l in open("excluded-sources.txt") if l.strip()}
decl = re.compile(r"^(?:\s*(?:public|internal|private|abstract|open|final|data|sealed|enum|annotation|"
                  r"inline|value|fun|static)\s+)*(?:class|object|interface|typealias)\s+(\w+)", re.M)
token = re.compile(r"[A-Za-z_]\w*(?:\.[A-Za-z_]\w*)*")
by_name, by_package, texts = {}, {}, {}
for d, _, names in os.walk(SRC):
    for n in names:
        if not n.endswith((".kt", ".java")):
            continue
        rel = os.path.relpath(os.path.join(d, n), SRC)
        s = open(os.path.join(SRC, rel), encoding="utf-8", errors="replace").read()
        m = re.search(r"^\s*package\s+([\w.]+)", s, re.M)
        pkg = m.group(1) if m else ""
        s = re.sub(r'"(?:[^"\\\n]|\\.)*"', '""', s)
        texts[rel] = (pkg, re.sub(r"//[^\n]*|/\*.*?\*/", "", s, flags=re.S))
        for c in {os.path.splitext(n)[0]} | set(decl.findall(s)):
            by_name.setdefault(pkg + "." + c if pkg else c, set()).add(rel)
            by_package.setdefault(pkg, {}).setdefault(c, set()).add(rel)
deps = {}
for f in excluded & texts.keys():
    pkg, s = texts[f]
    found = set()
    for t in set(token.findall(s)):
        parts = t.split(".")
        for i in range(len(parts), 0, -1):
            if ".".join(parts[:i]) in by_name:
                found |= by_name[".".join(parts[:i])]
                break
        found |= by_package.get(pkg, {}).get(parts[0], set())
    deps[f] = {d for d in found if d in excluded and d != f}


def closure(starts):
    seen, stack = set(), list(starts)
    while stack:
        f = stack.pop()
        if f not in seen:
            seen.add(f)
            stack += deps.get(f, ())
    return seen


cycle = closure(f for f in deps if f.endswith("/HomeActivity.kt"))
if "--free" in sys.argv:
    print("\n".join(sorted(f for f in deps if not closure([f]) & cycle)))
else:
    print("\n".join(sorted(cycle)))
